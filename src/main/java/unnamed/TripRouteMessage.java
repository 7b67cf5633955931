/*
 * Immutable protocol-buffer lite message with an int type field (number 1, default 6), a repeated
 * RouteLeg field (number 2), a repeated int field (number 31) and extensions. The static parser
 * creates instances through the stream constructor, and the nested Builder assembles them using
 * copy-on-write lists. Serialization size and isInitialized cache their results in memo fields,
 * since the message does not change after construction. bits records whether type was present, so
 * hasType can tell an explicit value from the default.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class TripRouteMessage extends GeneratedMessageLite.ExtendableMessage<TripRouteMessage> {
    /**
     * Shared parser whose parse method delegates to the stream constructor; Builder.e also parses
     * through this field.
     */
    public static MessageParser<TripRouteMessage> parser = new AbstractParser<TripRouteMessage>() {
        @Override
        public TripRouteMessage c(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new TripRouteMessage(input, extensionRegistry);
        }
    };
    /**
     * Created with the no-init constructor, whose list fields stay null until the static block
     * below runs initFields.
     */
    private static final TripRouteMessage defaultInstance = new TripRouteMessage(true);
    /**
     * Caches the isInitialized result: -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Caches the getSerializedSize result; it stays -1 until first computed.
     */
    private int memoizedSerializedSize;
    /**
     * Both lists are either the shared empty list or an unmodifiable list, so the getters return
     * them directly.
     */
    private List<Integer> intList;
    private List<RouteLeg> legs;
    /**
     * Bit 0 is set when field 1 was read or set; it is the only bit the message uses.
     */
    private int bits;
    private int type;
    private final ByteString unknownFields;

    static {
        defaultInstance.initFields();
    }

    /**
     * Applies defaults before parsing and for the default instance: type 6 and immutable empty
     * lists, which parsing replaces on the first element.
     */
    private void initFields() {
        type = 6;
        legs = Collections.emptyList();
        intList = Collections.emptyList();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Copies a message by merging it into a fresh builder.
     */
    public static Builder newBuilderFrom(TripRouteMessage prototype) {
        return newBuilder().g(prototype);
    }

    public static TripRouteMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public TripRouteMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public int getType() {
        return type;
    }

    public RouteLeg getLeg(int index) {
        return legs.get(index);
    }

    public int getLegCount() {
        return legs.size();
    }

    public List<RouteLeg> getLegList() {
        return legs;
    }

    public List<Integer> getIntList() {
        return intList;
    }

    /**
     * True only when type came from input or setType, even if the value equals the default 6.
     */
    public boolean hasType() {
        return ((bits & 1) == 1);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * Handles fields in number order 1, 2, 31. getSerializedSize is called first so the size cache
     * is filled before any bytes are written. Field 1 is only touched when hasType holds. Each int
     * element gets its own call with field number 31, matching the per-element tag counted in
     * getSerializedSize.
     */
    @Override
    public void a(CodedOutputStream output) throws IOException {
        getSerializedSize();
        GeneratedMessageLite.ExtendableMessage<TripRouteMessage>.ExtensionWriter extensionWriter = t();
        if (((bits & 1) == 1)) {
            output.a0(1, type);
        }
        for (int i = 0; i < legs.size(); i++) {
            output.d0(2, legs.get(i));
        }
        for (int i = 0; i < intList.size(); i++) {
            output.a0(31, (intList.get(i)).intValue());
        }
        extensionWriter.a(19000, output);
        output.i0(unknownFields);
    }

    @Override
    public MessageParser<TripRouteMessage> getParserForType() {
        return parser;
    }

    /**
     * Returns the cached size unless it is -1. Each int element is charged its value size plus two
     * tag bytes, because field 31's tag (31 << 3 = 248) is above 127 and needs two varint bytes;
     * three elements add 6 bytes of tags. Caching the total is valid because the message is
     * immutable.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (((bits & 1) == 1)) {
            size += CodedOutputStream.o(1, type);
        }
        for (int i = 0; i < legs.size(); i++) {
            size += CodedOutputStream.s(2, legs.get(i));
        }
        int dataSize = 0;
        for (int j = 0; j < intList.size(); j++) {
            dataSize += CodedOutputStream.p((intList.get(j)).intValue());
        }
        size += dataSize;
        size += 2 * getIntList().size();
        size += o();
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Checks every leg and then n(). It caches 0 at the first failure and 1 when all checks pass,
     * so later calls skip the work.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        for (int i = 0; i < getLegCount(); i++) {
            if (!getLeg(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!n()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Used by buildPartial, which fills the fields afterwards.
     */
    private TripRouteMessage(GeneratedMessageLite.ExtendableBuilder<TripRouteMessage, ?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.f();
    }

    /**
     * Leaves the list fields null; the static block assigns the defaults.
     */
    private TripRouteMessage(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = ByteString.a;
    }

    /**
     * Reads tags until tag 0 ends the input. A tag is the field number shifted left by 3 OR the
     * wire type: 8 is field 1 as a varint, 18 is field 2 length-delimited, 248 is field 31 as a
     * single varint, and 250 is field 31 packed. Other tags go to k, and a false result from k
     * also stops the loop.
     */
    private TripRouteMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        ByteString.Output unknownFieldsBuilder = ByteString.q();
        CodedOutputStream unknownFieldsOutput = CodedOutputStream.J(unknownFieldsBuilder, 1);
        boolean done = false;
        // Bits 0x2 and 0x4 mark that legs or intList has been swapped for a fresh ArrayList, so
        // the first element replaces the shared empty list and later elements append.
        int mutableBitField0 = 0;
        try {
            while (!done) {
                int tag = input.K();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (!k(input, unknownFieldsOutput, extensionRegistry, tag)) {
                            done = true;
                            break;
                        }
                        continue;
                    case 8:
                        bits |= 1;
                        type = input.s();
                        continue;
                    case 18:
                        if ((mutableBitField0 & 0x2) != 2) {
                            legs = new ArrayList<RouteLeg>();
                            mutableBitField0 |= 0x2;
                        }
                        legs.add(input.u(RouteLeg.parser, extensionRegistry));
                        continue;
                    case 248:
                        if ((mutableBitField0 & 0x4) != 4) {
                            intList = new ArrayList<Integer>();
                            mutableBitField0 |= 0x4;
                        }
                        intList.add(input.s());
                        continue;
                    case 250:
                        // packed form of field 31
                        int length = input.j(input.A());
                        // Creates the list only if neither encoding has made one yet and input.e()
                        // is positive, so unpacked and packed entries for field 31 accumulate in
                        // one list.
                        if ((mutableBitField0 & 0x4) != 4 && input.e() > 0) {
                            intList = new ArrayList<Integer>();
                            mutableBitField0 |= 0x4;
                        }
                        while (input.e() > 0) {
                            intList.add(input.s());
                        }
                        input.i(length);
                        continue;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.i(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).i(this);
        } finally {
            // Runs even when parsing throws. Lists built so far are wrapped as unmodifiable, which
            // keeps the partially read message passed to the exceptions above immutable.
            if ((mutableBitField0 & 0x2) == 2) {
                legs = Collections.unmodifiableList(legs);
            }
            if ((mutableBitField0 & 0x4) == 4) {
                intList = Collections.unmodifiableList(intList);
            }
            try {
                unknownFieldsOutput.I();
            } catch (IOException e) {

            } finally {
                unknownFields = unknownFieldsBuilder.m();
            }
            h();
        }
    }

    /**
     * Mutable counterpart of the message. Bit 0x1 records an explicit type, and bits 0x2 and 0x4
     * mean the builder owns a private ArrayList for legs or intList that it may change in place.
     */
    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<TripRouteMessage, Builder> {
        private int bits;
        private int type;
        private List<RouteLeg> legs;
        private List<Integer> intList;

        private Builder() {
            type = 6;
            legs = Collections.emptyList();
            intList = Collections.emptyList();
            initialize();
        }

        private static Builder create() {
            return new Builder();
        }

        /**
         * Copy-on-write: makes a private copy before the first in-place change, because the
         * current list may be shared with a built message or adopted from another message.
         */
        private void ensureLegsMutable() {
            if ((bits & 2) != 2) {
                legs = new ArrayList<RouteLeg>(legs);
                bits |= 2;
            }
        }

        private void ensureIntListMutable() {
            if ((bits & 4) != 4) {
                intList = new ArrayList<Integer>(intList);
                bits |= 4;
            }
        }

        private void initialize() {
        }

        /**
         * buildPartial gives up list ownership, so the clone and this builder share unmodifiable
         * lists until either one copies on its next change.
         */
        @Override
        public Builder clone() {
            return create().g(buildPartial());
        }

        /**
         * Works like buildPartial but throws when the result's isInitialized is false.
         */
        @Override
        public TripRouteMessage build() {
            TripRouteMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.c(result);
            }
            return result;
        }

        /**
         * Hands the current lists to the new message after wrapping them as unmodifiable and
         * clearing the ownership bits, so a later change through this builder copies first instead
         * of altering the built message. Only bit 0x1 is carried over, as the message's has-type
         * bit.
         */
        public TripRouteMessage buildPartial() {
            TripRouteMessage result = new TripRouteMessage(this);
            int from_bitField0 = bits;
            int to_bitField0 = 0;
            if ((from_bitField0 & 0x1) == 1) to_bitField0 |= 0x1;
            result.type = type;
            if ((bits & 0x2) == 2) {
                legs = Collections.unmodifiableList(legs);
                bits &= 0xFFFFFFFD;
            }
            result.legs = legs;
            if ((bits & 0x4) == 4) {
                intList = Collections.unmodifiableList(intList);
                bits &= 0xFFFFFFFB;
            }
            result.intList = intList;
            result.bits = to_bitField0;
            return result;
        }

        @Override
        public Builder g(TripRouteMessage other) {
            if (other == TripRouteMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasType()) {
                setType(other.getType());
            }
            if (!other.legs.isEmpty()) {
                if (legs.isEmpty()) {
                    legs = other.legs;
                    bits &= 0xFFFFFFFD;
                } else {
                    ensureLegsMutable();
                    legs.addAll(other.legs);
                }
            }
            if (!other.intList.isEmpty()) {
                if (intList.isEmpty()) {
                    intList = other.intList;
                    bits &= 0xFFFFFFFB;
                } else {
                    ensureIntListMutable();
                    intList.addAll(other.intList);
                }
            }
            l(other);
            h(f().d(other.unknownFields));
            return this;
        }

        @Override
        public Builder e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            TripRouteMessage parsedMessage = null;
            try {
                parsedMessage = (TripRouteMessage.parser.c(input, extensionRegistry));
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (TripRouteMessage) e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    g(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Marks type as explicitly set, so hasType is true on messages built afterwards.
         */
        public Builder setType(int value) {
            bits |= 0x1;
            type = value;
            return this;
        }
    }
}
