/*
 * Splits binary payloads out of a socket.io Packet and puts them back. encode walks the packet
 * data, replacing every byte[] with a JSON object holding _placeholder true and num n, and
 * collects the arrays in order, so n is that array's index in the returned buffers; the count goes
 * into packet.attachments. decode walks the data again, swapping each placeholder for
 * buffers[num], and sets attachments to -1. Extraction builds copies of JSON containers, while
 * restoration rewrites the existing containers in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.socket.parser.Packet;

/**
 * Replaces binary data in packets with placeholders and restores it.
 */

public class BinaryJsonEncoder {
    private static final Logger LOGGER = Logger.getLogger(BinaryJsonEncoder.class.getName());

    /**
     * Result of encode: the same packet, now holding placeholder data, plus the extracted arrays
     * indexed by each placeholder's num.
     */
    public static class EncodedPacket {
        public Packet packet;
        public byte[][] buffers;
    }

    private static Object extractBinaries(Object data, List<byte[]> buffers) {
        if (data == null)
            return null;
        if (data instanceof byte[]) {
            JSONObject placeholder = new JSONObject();
            try {
                placeholder.put("_placeholder", true);
                // num is read before the add, so it equals the array's index: the first byte[]
                // found gets 0, the second gets 1.
                placeholder.put("num", buffers.size());
            } catch (JSONException e) {
                LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                // A failed put turns this whole subtree into null, and the enclosing container
                // stores that null in its place.
                return null;
            }
            buffers.add((byte[]) data);
            return placeholder;
        }
        if (data instanceof JSONArray) {
            // Fresh containers are built here so the caller's original JSON is left without
            // placeholders.
            JSONArray newData = new JSONArray();
            JSONArray data1 = (JSONArray) data;
            int len = data1.length();
            for (int i = 0; i < len; i++) {
                try {
                    newData.put(i, extractBinaries(data1.get(i), buffers));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }

            return newData;
        }
        if (data instanceof JSONObject) {
            JSONObject newData = new JSONObject();
            JSONObject data1 = (JSONObject) data;
            Iterator<String> keys = data1.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    newData.put(key, extractBinaries(data1.get(key), buffers));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }
            return newData;
        }
        // Strings, numbers and other leaf values pass through unchanged.
        return data;
    }

    private static Object restoreBinaries(Object data, byte[][] buffers) {
        if (data instanceof JSONArray) {
            JSONArray data1 = (JSONArray) data;
            int len = data1.length();
            for (int i = 0; i < len; i++) {
                try {
                    data1.put(i, restoreBinaries(data1.get(i), buffers));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }
            return data1;
        }
        if (data instanceof JSONObject) {
            JSONObject data1 = (JSONObject) data;
            // optBoolean treats a missing _placeholder as false, so ordinary objects are recursed
            // into instead.
            if (data1.optBoolean("_placeholder")) {
                int num = data1.optInt("num", -1);
                // A missing num yields -1 and, like an index past the end, restores as null; with
                // three buffers, num 3 gives null.
                if (num >= 0 && num < buffers.length) {
                    return buffers[num];
                } else {
                    return null;
                }
            }
            Iterator<String> keys = data1.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    data1.put(key, restoreBinaries(data1.get(key), buffers));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }

        }
        return data;
    }

    public static EncodedPacket encode(Packet packet) {
        EncodedPacket encodedPacket = new EncodedPacket();
        List<byte[]> buffers = new ArrayList<>();
        packet.data = extractBinaries(packet.data, buffers);
        // Records how many arrays were pulled out, which is zero when the data held no byte[].
        packet.attachments = buffers.size();
        encodedPacket.packet = packet;
        encodedPacket.buffers = buffers.toArray(new byte[buffers.size()][]);
        return encodedPacket;
    }

    public static Packet decode(Packet packet, byte[][] buffers) {
        packet.data = restoreBinaries(packet.data, buffers);
        // attachments is set to -1 once the buffers have been merged back in.
        packet.attachments = -1;
        return packet;
    }
}
