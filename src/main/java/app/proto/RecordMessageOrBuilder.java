/*
 * Adds nothing to MessageLiteOrBuilder; it only gives the record message types one shared name to
 * implement.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RecordMessageOrBuilder extends MessageLiteOrBuilder {
}
