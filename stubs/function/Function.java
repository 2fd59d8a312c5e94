// Stand-in for AndroidX arch-core Function.
package function;

public interface Function {

    Object transform(Object input);
}
