/*
 * Two-argument function interface: combine maps a T and a U to an R.
 */
package util.functions;

public interface BinaryFunction<T, U, R> {

    R combine(T t, U u);
}
