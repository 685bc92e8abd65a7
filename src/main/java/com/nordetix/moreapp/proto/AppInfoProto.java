// Written by hand in the form protoc 2.6.1 gives for protobuf-java 2.6.1.
// source: app_info.proto

package com.nordetix.moreapp.proto;

/**
 * Builds the file descriptor for the AppInfo message once, in the static initializer, the first
 * time the class is used.
 */
public final class AppInfoProto {
  /**
   * Everything here is static, so no instance is made.
   */
  private AppInfoProto() {}
  // The message's descriptor and accessor table; AppInfo and AppInfoBuilder read these two.
  static final com.google.protobuf.Descriptors.Descriptor
    descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // This stays null until the assigner below stores the built descriptor.
    return fileDescriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // The serialized descriptor of app_info.proto, split across string pieces.
    // internalBuildGeneratedFileFrom joins and parses them.
    java.lang.String[] descriptorData = {
      "\n\016app_info.proto\022\007moreapp\"\322\002\n\007AppInfo\022\014\n" +
      "\004type\030\001 \002(\005\022\020\n\010app_name\030\002 \001(\t\022\024\n\014package" +
      "_name\030\003 \002(\t\022\023\n\013description\030\004 \001(\t\022\020\n\010icon" +
      "_url\030\005 \001(\t\022\024\n\014download_url\030\006 \001(\t\022\020\n\010cate" +
      "gory\030\007 \001(\t\022\017\n\007version\030\010 \001(\t\022\014\n\004size\030\t \001(" +
      "\t\022\023\n\013preview_url\030\n \001(\t\022\022\n\nshort_desc\030\013 \001" +
      "(\t\022\016\n\006author\030\014 \001(\t\022\020\n\010language\030\r \001(\t\022\022\n\n" +
      "screenshot\030\016 \001(\t\022\022\n\nbanner_url\030\017 \001(\t\022\024\n\014" +
      "release_date\030\020 \001(\t\022\r\n\005extra\030\021 \001(\t\022\013\n\003tag" +
      "\030\022 \001(\tB,\n\032com.nordetix.moreapp.protoB\014Ap",
      "pInfoProtoP\001"
    };
    // The library calls this back with the built FileDescriptor. That is the only place
    // fileDescriptor gets its value.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            fileDescriptor = root;
            // Returning null means there are no extensions to register.
            return null;
          }
        };
    // The empty array means this file depends on no other descriptor file.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // This has to come after the build call, because getDescriptor returns null until the assigner
    // has run. Index 0 is the file's first message type.
    descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is the accessor stem for one field, in field order; for example, "AppName" pairs
    // with getAppName.
    fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        descriptor,
        new java.lang.String[] { "Type", "AppName", "PackageName", "Description", "IconUrl", "DownloadUrl", "Category", "Version", "Size", "PreviewUrl", "ShortDesc", "Author", "Language", "Screenshot", "BannerUrl", "ReleaseDate", "Extra", "Tag", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
