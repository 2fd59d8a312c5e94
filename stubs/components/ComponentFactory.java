// Stand-in for Firebase components ComponentFactory.
package components;

public interface ComponentFactory {

    Object create(ComponentContainer container);
}
