/*
 * Shared singleton span that keeps nothing it is given: the recording methods only check their
 * arguments for null through Preconditions3 and then return, and the deprecated e does not even
 * check. It is built once with SpanContext.INVALID and a null second argument, and the private
 * constructor keeps INSTANCE the only object.
 */
package unnamed;

import java.util.Map;

/**
 * Span implementation that records nothing; its methods only check their arguments.
 */
public final class BlankSpan extends AbstractSpan {

  public static final BlankSpan INSTANCE = new BlankSpan();

  private BlankSpan() {
    super(SpanContext.INVALID, null);
  }

  @Override
  public void putAttribute(String key, AttributeValue value) {
    Preconditions3.checkNotNull(key, "key");
    Preconditions3.checkNotNull(value, "value");
  }

  @Override
  public void putAttributes(Map<String, AttributeValue> attributes) {
    Preconditions3.checkNotNull(attributes, "attributes");
  }

  @Override
  public void addAnnotation(String description, Map<String, AttributeValue> attributes) {
    Preconditions3.checkNotNull(description, "description");
    Preconditions3.checkNotNull(attributes, "attributes");
  }

  @Override
  public void addMessageEvent(TransferEvent messageEvent) {
    Preconditions3.checkNotNull(messageEvent, "messageEvent");
  }

  @Override
  @Deprecated
  public void e(ao4 value) {
  }

  @Override
  public void end(EndSpanOptions options) {
    Preconditions3.checkNotNull(options, "options");
  }

  @Override
  public String toString() {
    return "BlankSpan";
  }
}
