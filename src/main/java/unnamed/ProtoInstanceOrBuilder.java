/*
 * Exposes a protobuf default message instance and whether all required fields are initialized.
 */
package unnamed;

public interface ProtoInstanceOrBuilder {
  kotlin.reflect.jvm.internal.impl.protobuf.MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
