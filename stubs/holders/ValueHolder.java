// Stand-in for a library holder of one value.
package holders;

public class ValueHolder {
    public Object value;
}
