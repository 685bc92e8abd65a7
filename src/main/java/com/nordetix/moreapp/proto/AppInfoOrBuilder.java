// Written by hand in the form protoc 2.6.1 gives for protobuf-java 2.6.1.
// source: app_info.proto

package com.nordetix.moreapp.proto;

public interface AppInfoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:moreapp.AppInfo)
    com.google.protobuf.MessageOrBuilder {
}
