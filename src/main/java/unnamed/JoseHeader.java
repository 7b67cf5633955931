/*
 * Holds the common parameters of a JOSE header and turns them into JSON. The constructor keeps
 * unmodifiable copies of the crit set and the custom parameters. parseAlgorithm picks the
 * algorithm family from an already parsed JSON map. toJsonObject builds the map that toString
 * serialises, and getBase64Url encodes that string when no stored encoding exists.
 */
package unnamed;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class JoseHeader implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Shared empty map used when no custom parameters are given, so getCustomParam and
     * getCustomParams never see a null map.
     */
    private static final Map<String, Object> EMPTY_PARAMS = Collections.unmodifiableMap(new HashMap<>());
    private final AlgorithmName algorithm;
    private final HeaderType type;
    private final String contentType;
    private final Set<String> critical;
    private final Map<String, Object> customParams;
    /**
     * Encoded form kept from construction, if any; when it is null, getBase64Url encodes toString
     * instead.
     */
    private final Base64Url base64Url;

    protected JoseHeader(AlgorithmName alg, HeaderType typ, String cty, Set<String> crit, Map<String, Object> customParams, Base64Url base64Url) {
        // alg is the only required argument; typ, cty, crit, customParams and base64Url may all be
        // null.
        if (alg == null) {
            throw new IllegalArgumentException("The algorithm \"alg\" header parameter must not be null");
        } else {
            this.algorithm = alg;
            this.type = typ;
            this.contentType = cty;
            if (crit != null) {
                // The set is copied, so later changes by the caller don't reach this header; a
                // null crit stays null, so getCritical can return null.
                this.critical = Collections.unmodifiableSet(new HashSet(crit));
            } else {
                this.critical = null;
            }

            if (customParams != null) {
                this.customParams = Collections.unmodifiableMap(new HashMap(customParams));
            } else {
                this.customParams = EMPTY_PARAMS;
            }

            this.base64Url = base64Url;
        }
    }

    public static AlgorithmName parseAlgorithm(Map<String, Object> jsonObject) throws ParseException {
        String algString = JsonUtils2.getString(jsonObject, "alg");
        if (algString == null) {
            throw new ParseException("Missing \"alg\" in header JSON object", 0);
        } else if (algString.equals(AlgorithmName.NONE.getName())) {
            return AlgorithmName.NONE;
        } else {
            return (AlgorithmName) (jsonObject.containsKey("enc") ? EncryptionAlgorithms.of(algString) : JwsAlgorithm.of(algString));
        }
    }

    public AlgorithmName getAlgorithm() {
        return this.algorithm;
    }

    public String getContentType() {
        return this.contentType;
    }

    public Set<String> getCritical() {
        return this.critical;
    }

    public Object getCustomParam(String name) {
        return this.customParams.get(name);
    }

    public Map<String, Object> getCustomParams() {
        return this.customParams;
    }

    public HeaderType getType() {
        return this.type;
    }


    public Base64Url getBase64Url() {
        return this.base64Url == null ? Base64Url.encode(this.toString()) : this.base64Url;
    }

    public Map<String, Object> toJsonObject() {
        Map<String, Object> o = JsonUtils2.newMap();
        // Custom parameters go in first, so the standard alg, typ, cty and crit entries overwrite
        // any custom entry with the same name.
        o.putAll(this.customParams);
        o.put("alg", this.algorithm.toString());
        if (this.type != null) {
            o.put("typ", this.type.toString());
        }

        if (this.contentType != null) {
            o.put("cty", this.contentType);
        }

        // An empty crit set is left out, just like a null one.
        if (this.critical != null && !this.critical.isEmpty()) {
            o.put("crit", new ArrayList(this.critical));
        }

        return o;
    }

    @Override
    public String toString() {
        return JsonUtils2.toJson(this.toJsonObject());
    }
}
