package unnamed;

import io.socket.engineio.client.EngineIOException;
import io.socket.utf8.UTF8Exception;

import java.util.Map;

import okhttp3.Call;
import okhttp3.WebSocket;

/**
 * Represents the Transport API between classes
 * that are used to transport data with the server.
 */
public abstract class BaseTransport extends ListenerSet {
    public boolean writable;
    public String sid;
    public Map<String, String> query;
    protected boolean supportsBinary;

    protected ReadyState readyState;

    protected String hostname;
    protected String path;
    protected int port;
    protected boolean secure;
    protected String timestampParam;

    protected WebSocket.Factory webSocketFactory;
    protected Call.Factory callFactory;
    protected SslContextProvider sslContext;

    /**
     * hostname receives opts.hostname and path receives opts.path; code reading these fields gets
     * the values as given.
     */
    public BaseTransport(Options opts) {
        this.hostname = opts.hostname;
        this.path = opts.path;
        this.port = opts.port;
        this.secure = opts.secure;
        this.query = opts.query;
        this.timestampParam = opts.timestampParam;
        this.supportsBinary = opts.supportsBinary;
        this.sslContext = opts.sslContext;
        this.webSocketFactory = opts.webSocketFactory;
        this.callFactory = opts.callFactory;
    }

    /**
     * Opens the transport.
     *
     * @return a reference to this object.
     */
    public BaseTransport open() {
        // State checks and changes run on the single event thread, so readyState is read and
        // written without locks there.
        SerialEventThread.runOnEventThread(new Runnable() {
            @Override
            public void run() {
                // Opening is allowed only from a fresh (null) or CLOSED transport; repeated open
                // calls while opening or open do nothing.
                if (readyState == ReadyState.CLOSED || readyState == null) {
                    readyState = ReadyState.OPENING;
                    doOpen();
                }
            }
        });

        // Returns immediately; the open happens later on the event thread.
        return this;
    }

    /**
     * Closes the transport.
     *
     * @return a reference to this object.
     */
    public BaseTransport close() {
        SerialEventThread.runOnEventThread(new Runnable() {
            @Override
            public void run() {
                // Closing a transport that is already closed or paused is a no-op, so "close" is
                // emitted at most once per open.
                if (readyState == ReadyState.OPENING || readyState == ReadyState.OPEN) {
                    doClose();
                    onClose();
                }
            }
        });

        return this;
    }

    /**
     * Sends multiple packets.
     *
     * @param packets packets to send.
     */
    public void send(final SocketPacket[] packets) {
        SerialEventThread.runOnEventThread(new Runnable() {
            @Override
            public void run() {
                // A send before the transport reaches OPEN throws on the event thread, not in the
                // caller, since the work is queued.
                if (readyState == ReadyState.OPEN) {
                    try {
                        doWrite(packets);
                    } catch (UTF8Exception e) {

                        // Encoding failures are rethrown unchecked because Runnable cannot throw
                        // checked exceptions.
                        throw new RuntimeException(e);
                    }
                } else {

                    throw new RuntimeException("Transport not open");
                }
            }
        });
    }

    /**
     * Called upon open
     */
    protected void onOpen() {
        // Subclasses call this once the connection is up; it is the only place readyState becomes
        // OPEN and writable turns true.
        readyState = ReadyState.OPEN;
        this.writable = true;
        emit("open");
    }

    /**
     * Called with data.
     *
     * @param data data.
     */
    protected void onData(byte[] data) {
        this.onPacket(PacketParser.decodeBytes(data));
    }

    /**
     * Called with a decoded packet.
     */
    protected void onPacket(SocketPacket packet) {
        emit("packet", packet);
    }

    /**
     * Called with data.
     *
     * @param data data.
     */
    protected void onData(String data) {
        this.onPacket(PacketParser.decodeString(data));
    }

    /**
     * Called upon transport error.
     *
     * @param message error description.
     * @param cause   error cause.
     */
    protected BaseTransport onError(String message, Exception cause) {
        emit("error", new EngineIOException(message, cause));
        return this;
    }

    /**
     * Called upon transport close.
     */
    protected void onClose() {
        // Sets CLOSED before emitting so listeners see the transport as closed and can reopen it.
        readyState = ReadyState.CLOSED;
        emit("close");
    }

    /**
     * Opens the underlying connection.
     */
    protected abstract void doOpen();

    /**
     * Closes the underlying connection.
     */
    protected abstract void doClose();

    /**
     * Writes a packet payload.
     *
     * @param packets packets.
     */
    protected abstract void doWrite(SocketPacket[] packets) throws UTF8Exception;

    protected enum ReadyState {
        OPENING, OPEN, CLOSED, PAUSED;

        @Override
        public String toString() {
            // Lower-cased names, e.g. OPEN gives "open", matching the event names emitted by this
            // class.
            return super.toString().toLowerCase();
        }
    }

    public static class Options {

        public String hostname;

        public String path;

        /**
         * -1 means no port was set.
         */
        public int port = -1;

        public int policyPort = -1;

        public boolean secure;

        public Map<String, String> query;

        public String timestampParam;

        public boolean supportsBinary;

        public WebSocket.Factory webSocketFactory;
        public Call.Factory callFactory;
        protected SslContextProvider sslContext;
    }
}
