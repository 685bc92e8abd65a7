// Written by hand in the form protoc 2.6.1 gives for protobuf-java 2.6.1.
// source: app_info.proto

package com.nordetix.moreapp.proto;

/**
 * Protobuf type {@code moreapp.AppInfo}
 *
 * <p>Its Builder is the separate class {@link AppInfoBuilder}, which reads and writes the fields
 * below directly. There is no hand-written writeTo: toByteArray and the other writers go through
 * the runtime's reflection (the accessor table's has and get methods).
 */
public final class AppInfo extends
    com.google.protobuf.GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:moreapp.AppInfo)
    AppInfoOrBuilder {
  // Use AppInfo.newBuilder() to construct.
  AppInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // Only the unknown fields are taken from the builder here. The field values and bitField_ stay
    // at their Java defaults (0 or null) for AppInfoBuilder to fill in.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. It skips parsing and starts with an empty unknown-field
   * set; the static block at the end then gives its fields their defaults.
   */
  private AppInfo(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

  /**
   * Copy of the runtime's protected flag, taken when this class loads: AppInfoBuilder is no nested
   * class, so it can't read the runtime's own.
   */
  static final boolean alwaysUseFieldBuilders =
      com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders;

  /**
   * The shared empty message. Its bitField_ is 0, so every has method returns false and the
   * getters return 0 or the empty string. isInitialized on it is false, because type and
   * package_name are required.
   */
  private static final AppInfo defaultInstance;
  public static AppInfo getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Returns the same single instance that getDefaultInstance gives; the static block creates it
   * once and nothing replaces it.
   */
  public AppInfo getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Fields whose numbers this class does not know are kept here as they were read, so reading a
   * message and writing it again keeps them.
   */
  private final com.google.protobuf.UnknownFieldSet unknownFields;
  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads one message from the stream field by field until the input ends or an end-group tag is
   * met. PARSER calls it. Each known field sets its presence bit in bitField_ and stores its
   * value. A field number that occurs twice overwrites the earlier value, so the last one wins.
   */
  private AppInfo(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Defaults go in first, so a field absent from the input reads as 0 or the empty string
    // instead of null.
    initFields();
    int mutable_bitField0_ = 0;
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A protobuf tag is the field number shifted left by three, or'ed with the wire type. So 8
        // is field 1 as a varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 | 2), and so
        // on up to 146 for field 18 (18 << 3 | 2).
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the message.
          case 0:
            done = true;
            break;
          // Any other tag goes to the unknown-field set, including a known field number sent with
          // another wire type (field 1 as length-delimited is tag 10). parseUnknownField returns
          // false on an end-group tag, which also stops the loop. This case sits before the
          // numbered ones, which makes no difference, since a switch jumps by value.
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            // Bit 0x1 marks type as present. Each later field n uses bit 1 << (n - 1); for
            // example, field 18, tag_, uses 0x20000.
            bitField_ |= 0x00000001;
            type_ = input.readInt32();
            break;
          }
          case 18: {
            // Strings are kept as the raw ByteString, and decoding waits until a getter is called.
            // So bytes that are not valid UTF-8 don't fail the parse.
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00000002;
            appName_ = bs;
            break;
          }
          case 26: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00000004;
            packageName_ = bs;
            break;
          }
          case 34: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00000008;
            description_ = bs;
            break;
          }
          case 42: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00000010;
            iconUrl_ = bs;
            break;
          }
          case 50: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00000020;
            downloadUrl_ = bs;
            break;
          }
          case 58: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00000040;
            category_ = bs;
            break;
          }
          case 66: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00000080;
            version_ = bs;
            break;
          }
          case 74: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00000100;
            size_ = bs;
            break;
          }
          case 82: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00000200;
            previewUrl_ = bs;
            break;
          }
          case 90: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00000400;
            shortDesc_ = bs;
            break;
          }
          case 98: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00000800;
            author_ = bs;
            break;
          }
          case 106: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00001000;
            language_ = bs;
            break;
          }
          case 114: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00002000;
            screenshot_ = bs;
            break;
          }
          case 122: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00004000;
            bannerUrl_ = bs;
            break;
          }
          case 130: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00008000;
            releaseDate_ = bs;
            break;
          }
          case 138: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00010000;
            extra_ = bs;
            break;
          }
          case 146: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField_ |= 0x00020000;
            tag_ = bs;
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partly built message travels with the exception, so a caller can still read the fields
      // parsed before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O errors are wrapped the same way, so callers handle a single exception type.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This also runs when parsing fails, so the unknown fields read up to that point are kept in
      // the message handed out with the exception.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * The runtime's reflective operations look fields up in this table. The first call binds the
   * table to the methods of AppInfo and AppInfoBuilder.
   */
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return AppInfoProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AppInfo.class, AppInfoBuilder.class);
  }

  /**
   * On this parser, parseFrom calls parsePartialFrom and then, as AbstractParser does, throws if
   * isInitialized is false. So it rejects a message missing type or package_name, while
   * parsePartialFrom alone accepts one.
   */
  public static com.google.protobuf.Parser<AppInfo> PARSER =
      new com.google.protobuf.AbstractParser<AppInfo>() {
    public AppInfo parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each call builds a new AppInfo from the stream and does not check the required fields.
      return new AppInfo(input, extensionRegistry);
    }
  };

  /**
   * One presence bit per field: field n is bit 1 << (n - 1), so the 18 fields use the low 18 bits.
   * It is package-private, which lets AppInfoBuilder in the same package set it.
   */
  int bitField_;
  int type_;
  /**
   * <code>required int32 type = 1;</code>
   */
  public boolean hasType() {
    // Both an absent type and a type sent as 0 make getType return 0; only this bit tells the two
    // apart.
    return ((bitField_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>required int32 type = 1;</code>
   */
  public int getType() {
    return type_;
  }

  /**
   * Holds either a ByteString, as parsing leaves it, or a String, as initFields or the first valid
   * decode leaves it. Every string field below works the same way.
   */
  java.lang.Object appName_;
  /**
   * <code>optional string app_name = 2;</code>
   */
  public boolean hasAppName() {
    return ((bitField_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional string app_name = 2;</code>
   */
  public java.lang.String getAppName() {
    java.lang.Object ref = appName_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      // The decoded String replaces the bytes only when they are valid UTF-8. Otherwise the bytes
      // stay, and every call decodes them again, with replacement characters for the bad
      // sequences.
      if (bs.isValidUtf8()) {
        appName_ = s;
      }
      return s;
    }
  }

  java.lang.Object packageName_;
  /**
   * <code>required string package_name = 3;</code>
   */
  public boolean hasPackageName() {
    // package_name is required along with type. Without this bit, which tag 26 (3 << 3 | 2) sets,
    // isInitialized is false and parseFrom throws.
    return ((bitField_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>required string package_name = 3;</code>
   */
  public java.lang.String getPackageName() {
    java.lang.Object ref = packageName_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        packageName_ = s;
      }
      return s;
    }
  }

  java.lang.Object description_;
  /**
   * <code>optional string description = 4;</code>
   */
  public boolean hasDescription() {
    // Bit 0x8 belongs to field 4 and is set when tag 34 (4 << 3 | 2) is read.
    return ((bitField_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional string description = 4;</code>
   */
  public java.lang.String getDescription() {
    java.lang.Object ref = description_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        description_ = s;
      }
      return s;
    }
  }

  java.lang.Object iconUrl_;
  /**
   * <code>optional string icon_url = 5;</code>
   */
  public boolean hasIconUrl() {
    return ((bitField_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional string icon_url = 5;</code>
   */
  public java.lang.String getIconUrl() {
    java.lang.Object ref = iconUrl_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        iconUrl_ = s;
      }
      return s;
    }
  }

  java.lang.Object downloadUrl_;
  /**
   * <code>optional string download_url = 6;</code>
   */
  public boolean hasDownloadUrl() {
    return ((bitField_ & 0x00000020) == 0x00000020);
  }
  /**
   * <code>optional string download_url = 6;</code>
   */
  public java.lang.String getDownloadUrl() {
    java.lang.Object ref = downloadUrl_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        downloadUrl_ = s;
      }
      return s;
    }
  }

  java.lang.Object category_;
  /**
   * <code>optional string category = 7;</code>
   */
  public boolean hasCategory() {
    // Bit 0x40 belongs to field 7 and is set when tag 58 (7 << 3 | 2) is read.
    return ((bitField_ & 0x00000040) == 0x00000040);
  }
  /**
   * <code>optional string category = 7;</code>
   */
  public java.lang.String getCategory() {
    java.lang.Object ref = category_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        category_ = s;
      }
      return s;
    }
  }

  java.lang.Object version_;
  /**
   * <code>optional string version = 8;</code>
   */
  public boolean hasVersion() {
    return ((bitField_ & 0x00000080) == 0x00000080);
  }
  /**
   * <code>optional string version = 8;</code>
   */
  public java.lang.String getVersion() {
    java.lang.Object ref = version_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        version_ = s;
      }
      return s;
    }
  }

  java.lang.Object size_;
  /**
   * <code>optional string size = 9;</code>
   */
  public boolean hasSize() {
    return ((bitField_ & 0x00000100) == 0x00000100);
  }
  /**
   * <code>optional string size = 9;</code>
   */
  public java.lang.String getSize() {
    java.lang.Object ref = size_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        size_ = s;
      }
      return s;
    }
  }

  java.lang.Object previewUrl_;
  /**
   * <code>optional string preview_url = 10;</code>
   */
  public boolean hasPreviewUrl() {
    // Bit 0x200 belongs to field 10 and is set when tag 82 (10 << 3 | 2) is read.
    return ((bitField_ & 0x00000200) == 0x00000200);
  }
  /**
   * <code>optional string preview_url = 10;</code>
   */
  public java.lang.String getPreviewUrl() {
    java.lang.Object ref = previewUrl_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        previewUrl_ = s;
      }
      return s;
    }
  }

  java.lang.Object shortDesc_;
  /**
   * <code>optional string short_desc = 11;</code>
   */
  public boolean hasShortDesc() {
    return ((bitField_ & 0x00000400) == 0x00000400);
  }
  /**
   * <code>optional string short_desc = 11;</code>
   */
  public java.lang.String getShortDesc() {
    java.lang.Object ref = shortDesc_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        shortDesc_ = s;
      }
      return s;
    }
  }

  java.lang.Object author_;
  /**
   * <code>optional string author = 12;</code>
   */
  public boolean hasAuthor() {
    return ((bitField_ & 0x00000800) == 0x00000800);
  }
  /**
   * <code>optional string author = 12;</code>
   */
  public java.lang.String getAuthor() {
    java.lang.Object ref = author_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        author_ = s;
      }
      return s;
    }
  }

  java.lang.Object language_;
  /**
   * <code>optional string language = 13;</code>
   */
  public boolean hasLanguage() {
    // Bit 0x1000 belongs to field 13 and is set when tag 106 (13 << 3 | 2) is read.
    return ((bitField_ & 0x00001000) == 0x00001000);
  }
  /**
   * <code>optional string language = 13;</code>
   */
  public java.lang.String getLanguage() {
    java.lang.Object ref = language_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        language_ = s;
      }
      return s;
    }
  }

  java.lang.Object screenshot_;
  /**
   * <code>optional string screenshot = 14;</code>
   */
  public boolean hasScreenshot() {
    return ((bitField_ & 0x00002000) == 0x00002000);
  }
  /**
   * <code>optional string screenshot = 14;</code>
   */
  public java.lang.String getScreenshot() {
    java.lang.Object ref = screenshot_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        screenshot_ = s;
      }
      return s;
    }
  }

  java.lang.Object bannerUrl_;
  /**
   * <code>optional string banner_url = 15;</code>
   */
  public boolean hasBannerUrl() {
    return ((bitField_ & 0x00004000) == 0x00004000);
  }
  /**
   * <code>optional string banner_url = 15;</code>
   */
  public java.lang.String getBannerUrl() {
    java.lang.Object ref = bannerUrl_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        bannerUrl_ = s;
      }
      return s;
    }
  }

  java.lang.Object releaseDate_;
  /**
   * <code>optional string release_date = 16;</code>
   */
  public boolean hasReleaseDate() {
    // Bit 0x8000 belongs to field 16 and is set when tag 130 (16 << 3 | 2) is read; from field 16
    // on, the tag no longer fits in one varint byte.
    return ((bitField_ & 0x00008000) == 0x00008000);
  }
  /**
   * <code>optional string release_date = 16;</code>
   */
  public java.lang.String getReleaseDate() {
    java.lang.Object ref = releaseDate_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        releaseDate_ = s;
      }
      return s;
    }
  }

  java.lang.Object extra_;
  /**
   * <code>optional string extra = 17;</code>
   */
  public boolean hasExtra() {
    return ((bitField_ & 0x00010000) == 0x00010000);
  }
  /**
   * <code>optional string extra = 17;</code>
   */
  public java.lang.String getExtra() {
    java.lang.Object ref = extra_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        extra_ = s;
      }
      return s;
    }
  }

  java.lang.Object tag_;
  /**
   * <code>optional string tag = 18;</code>
   */
  public boolean hasTag() {
    // Bit 0x20000 belongs to field 18, the last field, and is set when tag 146 (18 << 3 | 2) is
    // read.
    return ((bitField_ & 0x00020000) == 0x00020000);
  }
  /**
   * <code>optional string tag = 18;</code>
   */
  public java.lang.String getTag() {
    java.lang.Object ref = tag_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tag_ = s;
      }
      return s;
    }
  }

  /**
   * Sets every field to its proto default and leaves bitField_ alone, so the has methods still
   * report only what was actually read.
   */
  private void initFields() {
    type_ = 0;
    appName_ = "";
    packageName_ = "";
    description_ = "";
    iconUrl_ = "";
    downloadUrl_ = "";
    category_ = "";
    version_ = "";
    size_ = "";
    previewUrl_ = "";
    shortDesc_ = "";
    author_ = "";
    language_ = "";
    screenshot_ = "";
    bannerUrl_ = "";
    releaseDate_ = "";
    extra_ = "";
    tag_ = "";
  }
  /**
   * A value of -1 means not yet checked, 0 means a required field is missing, and 1 means
   * complete. The first answer is kept in this byte and returned on later calls.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // For example, a message parsed from input that holds only tag 26 lacks bit 0x1. This returns
    // false and stores 0, and later calls return false at once without checking again.
    if (!hasType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasPackageName()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public static AppInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  /**
   * Every builder comes from AppInfoBuilder.create. newBuilder(prototype) and toBuilder pass an
   * existing message to the new builder's mergeFrom.
   */
  public static AppInfoBuilder newBuilder() { return AppInfoBuilder.create(); }
  public AppInfoBuilder newBuilderForType() { return newBuilder(); }
  public static AppInfoBuilder newBuilder(AppInfo prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public AppInfoBuilder toBuilder() { return newBuilder(this); }

  /**
   * The runtime's BuilderParent is protected, so AppInfoBuilder, which is no nested class, names
   * its parent through this type.
   */
  interface BuilderParent extends com.google.protobuf.GeneratedMessage.BuilderParent {
  }

  /**
   * The runtime calls this when an AppInfo is edited as a field of an enclosing builder. The
   * wrapper forwards markDirty, so a change made here also marks the enclosing builder as changed.
   */
  @java.lang.Override
  protected AppInfoBuilder newBuilderForType(
      final com.google.protobuf.GeneratedMessage.BuilderParent parent) {
    AppInfoBuilder builder = new AppInfoBuilder(new BuilderParent() {
      public void markDirty() {
        parent.markDirty();
      }
    });
    return builder;
  }

  static {
    // The default instance is created without parsing and only then given its field defaults;
    // until initFields runs, its string fields are null.
    defaultInstance = new AppInfo(true);
    defaultInstance.initFields();
  }

  // @@protoc_insertion_point(class_scope:moreapp.AppInfo)
}
