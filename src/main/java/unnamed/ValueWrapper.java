/*
 * Holds one ValueType reference, fixed once at construction.
 */
package unnamed;

public final class ValueWrapper {
    public final ValueType value;

    public ValueWrapper(ValueType value) {
        this.value = value;
    }

}
