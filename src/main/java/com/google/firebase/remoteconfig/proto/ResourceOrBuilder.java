/*
 * The read interface shared by Resource and its Builder. It declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.google.firebase.remoteconfig.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ResourceOrBuilder extends MessageLiteOrBuilder {
}
