/*
 * Adds nothing to MessageLiteOrBuilder; it only gives the value message types one shared name to
 * implement.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ValueMessageOrBuilder extends MessageLiteOrBuilder {
}
