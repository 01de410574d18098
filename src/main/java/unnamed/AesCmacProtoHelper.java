/*
 * Holds the registry entries for serializing and parsing AES-CMAC parameters and keys under the
 * AesCmacKey type URL. It also converts between the CMAC variant and the output prefix type in
 * both directions. The two converters mirror each other: TINK, CRUNCHY and LEGACY keep their
 * names, while NO_PREFIX pairs with RAW.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesCmacProtoHelper {
    public static final ParamsSerializerEntry AES_CMAC_KEY_MANAGER =
            new ParamsSerializerEntry(CmacParams.class, ParamsSerializers.AES_CMAC);
    public static final ParamsParserEntry AES_CMAC_KEY_TYPE_MANAGER =
            new ParamsParserEntry("type.googleapis.com/google.crypto.tink.AesCmacKey", ParamsParsers.AES_CMAC);
    public static final KeySerializerEntry AES_CMAC_KEY_ENTRY =
            new KeySerializerEntry(CmacKey.class, KeySerializers.AES_CMAC);
    public static final KeyParserEntry AES_CMAC_KEY_TYPE_ENTRY =
            new KeyParserEntry("type.googleapis.com/google.crypto.tink.AesCmacKey", KeyParsers.AES_CMAC);

    /**
     * Maps each of the four known variants to its prefix type, so NO_PREFIX becomes RAW. Any other
     * variant throws GeneralSecurityException and gets no default.
     */
    public static PrefixType toOutputPrefixType(CmacVariant variant)
            throws GeneralSecurityException {
        if (variant == CmacVariant.TINK) {
            return PrefixType.TINK;
        } else if (variant == CmacVariant.CRUNCHY) {
            return PrefixType.CRUNCHY;
        } else if (variant == CmacVariant.NO_PREFIX) {
            return PrefixType.RAW;
        } else if (variant == CmacVariant.LEGACY) {
            return PrefixType.LEGACY;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    /**
     * Reverses toOutputPrefixType, so RAW parses back to NO_PREFIX. An unlisted prefix type throws
     * GeneralSecurityException, and its typeName is added to the message.
     */
    public static CmacVariant fromOutputPrefixType(PrefixType outputPrefixType)
            throws GeneralSecurityException {
        if (outputPrefixType == PrefixType.TINK) {
            return CmacVariant.TINK;
        } else if (outputPrefixType == PrefixType.CRUNCHY) {
            return CmacVariant.CRUNCHY;
        } else if (outputPrefixType == PrefixType.LEGACY) {
            return CmacVariant.LEGACY;
        } else if (outputPrefixType == PrefixType.RAW) {
            return CmacVariant.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(outputPrefixType.typeName));
    }
}
