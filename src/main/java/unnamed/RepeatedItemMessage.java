/*
 * A protocol buffer lite message with a repeated item list and two optional strings, name and
 * description. One shared default instance is registered at class load and serves as the prototype
 * for builders and the parser. dynamicMethod answers the runtime's requests for the schema, new
 * instances, builders, the default instance and a lazily created parser. The item list starts as a
 * shared empty list and is copied into a mutable one before any in-place change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Protocol buffer message for RepeatedItem.
 */
public final class RepeatedItemMessage extends LiteMessage {
    private static final RepeatedItemMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: value 1 marks name as set and value 2 marks description as set.
     */
    private int bitField0;
    private int bitField1;
    private ProtoList items = ProtoArrayList.EMPTY;
    private String name = "";
    private String description = "";

    static {
        DEFAULT_INSTANCE = new RepeatedItemMessage();
        LiteMessage.registerDefaultInstance(RepeatedItemMessage.class, DEFAULT_INSTANCE);
    }

    public static RepeatedItemMessageBuilder newBuilder() {
        return (RepeatedItemMessageBuilder) ((LiteBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    /**
     * Returns a builder pre-populated with the field values of {@code source}.
     */
    public static RepeatedItemMessageBuilder newBuilderFrom(RepeatedItemMessage source) {
        LiteBuilder copy = DEFAULT_INSTANCE.createBuilder();
        copy.mergeFrom(source);
        return (RepeatedItemMessageBuilder) copy;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one before the switch: code 1 returns byte 1 and code 7
        // returns the parser, and any code without a case, such as 2, reaches the throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"", "", RepeatedItem.class, "", "", "", ValueVerifiers.kind};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3:
                return new RepeatedItemMessage();
            case 4:
                return new RepeatedItemMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile field lets other threads see a fully built
                // parser, and the second check inside the lock ensures only one is created.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RepeatedItemMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // throw null raises a NullPointerException for unsupported codes.
                throw null;
        }
    }

    public final RepeatedItem getItem(int index) {return (RepeatedItem) items.get(index);}

    public final int getItemsCount() {return items.size();}

    public final List getItemsList() {return items;}

    public final boolean hasName() {return (bitField0 & 1) != 0;}

    public final String getName() {return name;}

    public final String getDescription() {return description;}

    public final boolean hasDescription() {
        return (bitField0 & 2) != 0;
    }

    public final void setItem(int index, RepeatedItem item) {
        ensureItemsMutable();
        items.set(index, item);
    }

    /**
     * Copies the list into a mutable one first, then appends the given items after the existing
     * ones.
     */
    public final void addAllItems(ArrayList items) {
        ensureItemsMutable();
        AbstractLiteMessage.addAll(items, this.items);
    }

    /**
     * Clearing swaps in the shared empty list instead of emptying the current one, so the next add
     * copies again.
     */
    public final void clearItems() {this.items = ProtoArrayList.EMPTY;}

    public final void setName(String value) {
        // getClass() rejects null with a NullPointerException before the presence bit or the value
        // changes.
        value.getClass();
        bitField0 |= 1;
        name = value;
    }

    public final void setDescription(String value) {
        value.getClass();
        bitField0 |= 2;
        description = value;
    }

    /**
     * Has to run before each in-place change, because the default empty list is shared and cannot
     * be changed.
     */
    public final void ensureItemsMutable() {
        ProtoList current = items;
        if (!((AbstractProtoList) current).isMutable) {
            items = ProtoListCopies.mutableCopy(current);
        }
    }

    public final void addItem(RepeatedItem item) {
        ensureItemsMutable();
        items.add(item);
    }
}
