/*
 * Registry of Handler2 instances keyed by integer type codes in a SparseArray. The constructor
 * registers a text handler for 48, a media handler for 80 and one shared default handler for 16
 * and 17, and getHandler returns the entry for 16 when a code has no entry.
 */
package unnamed;

import android.util.SparseArray;

public class ResponseHandlerRegistry implements HandlerProvider {

  private SparseArray<Handler2> handlers = new SparseArray<Handler2>();

  public ResponseHandlerRegistry() {
    Handler2 defaultHandler = new DefaultHandler();
    Handler2 textHandler = new TextHandler();
    Handler2 mediaHandler = new MediaHandler();

    handlers.put(48, textHandler);
    handlers.put(80, mediaHandler);
    handlers.put(17, defaultHandler);
    // Code 16 must stay registered because getHandler falls back to it; for example getHandler(99)
    // finds no entry and returns this default handler.
    handlers.put(16, defaultHandler);
  }

  @Override
  public Handler2 getHandler(int type) {
    Handler2 handler = this.handlers.get(type);

    // Unknown types fall back to the handler registered for 16
    if (handler == null) {
      handler = this.handlers.get(16);
    }

    return handler;
  }
}
