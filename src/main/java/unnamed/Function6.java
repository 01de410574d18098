/*
 * Declares a function type that takes six arguments and returns one result.
 */
package unnamed;

public interface Function6 extends FunctionType {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
