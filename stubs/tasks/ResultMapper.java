// Stand-in for a library callback that maps a result to another (a continuation).
package tasks;

public interface ResultMapper {

    Object getResult(Object value);
}
