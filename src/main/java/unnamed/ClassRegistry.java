/*
 * Looks up a Provider for a class and reports whether one exists.
 */
package unnamed;

public interface ClassRegistry {
    boolean hasProvider(Class type);
    Provider getProvider(Class clazz);
}
