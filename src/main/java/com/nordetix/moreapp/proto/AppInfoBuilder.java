/*
 * Builds an AppInfo message through a mutable builder. It holds eighteen fields (one int and
 * seventeen strings), each with its own presence bit in bitField_. Setters and merges write a
 * value, set its bit and call onChanged. Clear methods drop the bit and restore a default.
 * buildPartial copies every value and the bits into a new AppInfo, build adds a required-field
 * check, and mergeFrom can fill the builder from another AppInfo, a generic Message or a coded
 * input stream.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class AppInfoBuilder extends GeneratedMessage.Builder<AppInfoBuilder>
    implements AppInfoOrBuilder {
  /**
   * Presence bits, one per field: 0x1 type, 0x2 appName, 0x4 packageName, doubling in declaration
   * order up to 0x20000 for tag. A stored value cannot show whether a field was set or left at its
   * default, so the has methods, isInitialized and buildPartial read these bits instead; for
   * example 0x5 means only type and packageName are set.
   */
  private int bitField_;
  /**
   * Zero both initially and after clear or clearType, so only bit 0x1 tells an explicit zero from
   * an unset type.
   */
  private int type_;
  /**
   * Every string field is typed Object so it can hold a String from a setter or whatever mergeFrom
   * copied from another message, such as a ByteString; the getters convert on read.
   */
  private Object appName_ = "";
  private Object packageName_ = "";
  private Object description_ = "";
  private Object iconUrl_ = "";
  private Object downloadUrl_ = "";
  private Object category_ = "";
  private Object version_ = "";
  private Object size_ = "";
  private Object previewUrl_ = "";
  private Object shortDesc_ = "";
  private Object author_ = "";
  private Object language_ = "";
  private Object screenshot_ = "";
  private Object bannerUrl_ = "";
  private Object releaseDate_ = "";
  private Object extra_ = "";
  private Object tag_ = "";

  /**
   * Supplies the reflective accessor table for AppInfo and this builder, initialising it on first
   * use; the runtime's descriptor-based merge and field access go through it.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return AppInfoProto.fieldAccessorTable.ensureFieldAccessorsInitialized(
        AppInfo.class, AppInfoBuilder.class);
  }

  AppInfoBuilder() {
    if (AppInfo.alwaysUseFieldBuilders) {
    }
  }

  AppInfoBuilder(
      AppInfo.BuilderParent parent) {
    super(parent);
    if (AppInfo.alwaysUseFieldBuilders) {
    }
  }
  /**
   * Gives clone an empty builder with no parent.
   */
  static AppInfoBuilder create() {
    return new AppInfoBuilder();
  }

  /**
   * super.clear runs first so base-class state, including unknown fields, is dropped too; then
   * each value is reset and its bit removed. Afterwards bitField_ is 0, so isInitialized returns
   * false until type and packageName are set again.
   */
  public AppInfoBuilder clear() {
    super.clear();
    type_ = 0;
    bitField_ = (bitField_ & ~0x00000001);
    appName_ = "";
    bitField_ = (bitField_ & ~0x00000002);
    packageName_ = "";
    bitField_ = (bitField_ & ~0x00000004);
    description_ = "";
    bitField_ = (bitField_ & ~0x00000008);
    iconUrl_ = "";
    bitField_ = (bitField_ & ~0x00000010);
    downloadUrl_ = "";
    bitField_ = (bitField_ & ~0x00000020);
    category_ = "";
    bitField_ = (bitField_ & ~0x00000040);
    version_ = "";
    bitField_ = (bitField_ & ~0x00000080);
    size_ = "";
    bitField_ = (bitField_ & ~0x00000100);
    previewUrl_ = "";
    bitField_ = (bitField_ & ~0x00000200);
    shortDesc_ = "";
    bitField_ = (bitField_ & ~0x00000400);
    author_ = "";
    bitField_ = (bitField_ & ~0x00000800);
    language_ = "";
    bitField_ = (bitField_ & ~0x00001000);
    screenshot_ = "";
    bitField_ = (bitField_ & ~0x00002000);
    bannerUrl_ = "";
    bitField_ = (bitField_ & ~0x00004000);
    releaseDate_ = "";
    bitField_ = (bitField_ & ~0x00008000);
    extra_ = "";
    bitField_ = (bitField_ & ~0x00010000);
    tag_ = "";
    bitField_ = (bitField_ & ~0x00020000);
    return this;
  }

  /**
   * Copies through buildPartial rather than build, so a builder still missing required fields can
   * be cloned without an exception; the copy has no parent.
   */
  public AppInfoBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
    return AppInfoProto.descriptor;
  }

  public AppInfo getDefaultInstanceForType() {
    return AppInfo.getDefaultInstance();
  }

  /**
   * Throws the runtime's uninitialized-message exception when the built message reports itself not
   * initialized; buildPartial returns the message without that check.
   */
  public AppInfo build() {
    AppInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public AppInfo buildPartial() {
    AppInfo result = new AppInfo(this);
    // Values are copied whether or not their bit is set, and only the presence bits decide what
    // the message treats as set; an unset field still holds its initial or cleared value. Each
    // tested bit is carried to the same position, so to_bitField_ ends equal to bitField_, e.g.
    // 0x5 stays 0x5.
    int from_bitField_ = bitField_;
    int to_bitField_ = 0;
    if (((from_bitField_ & 0x00000001) == 0x00000001)) {
      to_bitField_ |= 0x00000001;
    }
    result.type_ = type_;
    if (((from_bitField_ & 0x00000002) == 0x00000002)) {
      to_bitField_ |= 0x00000002;
    }
    result.appName_ = appName_;
    if (((from_bitField_ & 0x00000004) == 0x00000004)) {
      to_bitField_ |= 0x00000004;
    }
    result.packageName_ = packageName_;
    if (((from_bitField_ & 0x00000008) == 0x00000008)) {
      to_bitField_ |= 0x00000008;
    }
    result.description_ = description_;
    if (((from_bitField_ & 0x00000010) == 0x00000010)) {
      to_bitField_ |= 0x00000010;
    }
    result.iconUrl_ = iconUrl_;
    if (((from_bitField_ & 0x00000020) == 0x00000020)) {
      to_bitField_ |= 0x00000020;
    }
    result.downloadUrl_ = downloadUrl_;
    if (((from_bitField_ & 0x00000040) == 0x00000040)) {
      to_bitField_ |= 0x00000040;
    }
    result.category_ = category_;
    if (((from_bitField_ & 0x00000080) == 0x00000080)) {
      to_bitField_ |= 0x00000080;
    }
    result.version_ = version_;
    if (((from_bitField_ & 0x00000100) == 0x00000100)) {
      to_bitField_ |= 0x00000100;
    }
    result.size_ = size_;
    if (((from_bitField_ & 0x00000200) == 0x00000200)) {
      to_bitField_ |= 0x00000200;
    }
    result.previewUrl_ = previewUrl_;
    if (((from_bitField_ & 0x00000400) == 0x00000400)) {
      to_bitField_ |= 0x00000400;
    }
    result.shortDesc_ = shortDesc_;
    if (((from_bitField_ & 0x00000800) == 0x00000800)) {
      to_bitField_ |= 0x00000800;
    }
    result.author_ = author_;
    if (((from_bitField_ & 0x00001000) == 0x00001000)) {
      to_bitField_ |= 0x00001000;
    }
    result.language_ = language_;
    if (((from_bitField_ & 0x00002000) == 0x00002000)) {
      to_bitField_ |= 0x00002000;
    }
    result.screenshot_ = screenshot_;
    if (((from_bitField_ & 0x00004000) == 0x00004000)) {
      to_bitField_ |= 0x00004000;
    }
    result.bannerUrl_ = bannerUrl_;
    if (((from_bitField_ & 0x00008000) == 0x00008000)) {
      to_bitField_ |= 0x00008000;
    }
    result.releaseDate_ = releaseDate_;
    if (((from_bitField_ & 0x00010000) == 0x00010000)) {
      to_bitField_ |= 0x00010000;
    }
    result.extra_ = extra_;
    if (((from_bitField_ & 0x00020000) == 0x00020000)) {
      to_bitField_ |= 0x00020000;
    }
    result.tag_ = tag_;
    // Presence bits are stored once all values are in place.
    result.bitField_ = to_bitField_;
    // Tells the runtime a message was built from this builder, so that a later change notifies a
    // parent builder again.
    onBuilt();
    return result;
  }

  /**
   * Sends an AppInfo to the typed merge below; any other message type goes to the runtime's
   * generic descriptor-based merge.
   */
  public AppInfoBuilder mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof AppInfo) {
      return mergeFrom((AppInfo)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  /**
   * Overwrites only the fields the other message has set, setting their bits here; fields absent
   * from other keep this builder's values. Merging the shared default instance returns at once,
   * tested by identity. Strings are copied as stored, String or ByteString, without decoding, and
   * type goes through setType so it gets the same bit and notification as a direct call.
   */
  public AppInfoBuilder mergeFrom(AppInfo other) {
    if (other == AppInfo.getDefaultInstance()) return this;
    if (other.hasType()) {
      setType(other.getType());
    }
    if (other.hasAppName()) {
      bitField_ |= 0x00000002;
      appName_ = other.appName_;
      onChanged();
    }
    if (other.hasPackageName()) {
      bitField_ |= 0x00000004;
      packageName_ = other.packageName_;
      onChanged();
    }
    if (other.hasDescription()) {
      bitField_ |= 0x00000008;
      description_ = other.description_;
      onChanged();
    }
    if (other.hasIconUrl()) {
      bitField_ |= 0x00000010;
      iconUrl_ = other.iconUrl_;
      onChanged();
    }
    if (other.hasDownloadUrl()) {
      bitField_ |= 0x00000020;
      downloadUrl_ = other.downloadUrl_;
      onChanged();
    }
    if (other.hasCategory()) {
      bitField_ |= 0x00000040;
      category_ = other.category_;
      onChanged();
    }
    if (other.hasVersion()) {
      bitField_ |= 0x00000080;
      version_ = other.version_;
      onChanged();
    }
    if (other.hasSize()) {
      bitField_ |= 0x00000100;
      size_ = other.size_;
      onChanged();
    }
    if (other.hasPreviewUrl()) {
      bitField_ |= 0x00000200;
      previewUrl_ = other.previewUrl_;
      onChanged();
    }
    if (other.hasShortDesc()) {
      bitField_ |= 0x00000400;
      shortDesc_ = other.shortDesc_;
      onChanged();
    }
    if (other.hasAuthor()) {
      bitField_ |= 0x00000800;
      author_ = other.author_;
      onChanged();
    }
    if (other.hasLanguage()) {
      bitField_ |= 0x00001000;
      language_ = other.language_;
      onChanged();
    }
    if (other.hasScreenshot()) {
      bitField_ |= 0x00002000;
      screenshot_ = other.screenshot_;
      onChanged();
    }
    if (other.hasBannerUrl()) {
      bitField_ |= 0x00004000;
      bannerUrl_ = other.bannerUrl_;
      onChanged();
    }
    if (other.hasReleaseDate()) {
      bitField_ |= 0x00008000;
      releaseDate_ = other.releaseDate_;
      onChanged();
    }
    if (other.hasExtra()) {
      bitField_ |= 0x00010000;
      extra_ = other.extra_;
      onChanged();
    }
    if (other.hasTag()) {
      bitField_ |= 0x00020000;
      tag_ = other.tag_;
      onChanged();
    }
    // Unknown fields from other are merged after the known ones, so they are kept together with
    // this builder's own.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Reads the builder's own bits, not the values: bitField_ 0x5 passes, while 0x3 fails because
   * bit 0x4 is missing.
   */
  public final boolean isInitialized() {
    // type and packageName are required
    if ((bitField_ & 0x00000001) != 0x00000001) {
      
      return false;
    }
    if ((bitField_ & 0x00000004) != 0x00000004) {
      
      return false;
    }
    return true;
  }

  /**
   * If parsing fails with a protocol error, the partly read message is taken from the exception
   * and merged in the finally block before the exception propagates, so fields read before the
   * fault stay in this builder. For any other IOException parsedMessage stays null and nothing is
   * merged.
   */
  public AppInfoBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    AppInfo parsedMessage = null;
    try {
      // Parsing partially skips the required-field check; that check is left to build.
      parsedMessage = AppInfo.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (AppInfo) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Any int, zero included, counts as set once this runs, because only bit 0x1 records presence.
   */
  public AppInfoBuilder setType(int value) {
    bitField_ |= 0x00000001;
    type_ = value;
    onChanged();
    return this;
  }

  /**
   * Null is rejected before any state changes, so a failed call leaves the bit and the value as
   * they were; otherwise it sets bit 0x2 and calls onChanged, which reaches a parent builder if
   * one was passed to the constructor.
   */
  public AppInfoBuilder setAppName(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000002;
    appName_ = value;
    onChanged();
    return this;
  }

  /**
   * Bit 0x4; this is one of the two bits isInitialized requires.
   */
  public AppInfoBuilder setPackageName(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000004;
    packageName_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setDescription(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000008;
    description_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setIconUrl(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000010;
    iconUrl_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setDownloadUrl(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000020;
    downloadUrl_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setCategory(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000040;
    category_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setVersion(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000080;
    version_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setSize(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000100;
    size_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setPreviewUrl(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000200;
    previewUrl_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setShortDesc(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000400;
    shortDesc_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setAuthor(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000800;
    author_ = value;
    onChanged();
    return this;
  }

  /**
   * Setters are not listed in bit order: screenshot uses 0x2000, so match each mask to its field
   * rather than to its position in the file.
   */
  public AppInfoBuilder setScreenshot(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00002000;
    screenshot_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setBannerUrl(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00004000;
    bannerUrl_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setReleaseDate(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00008000;
    releaseDate_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setExtra(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00010000;
    extra_ = value;
    onChanged();
    return this;
  }

  public AppInfoBuilder setTag(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00020000;
    tag_ = value;
    onChanged();
    return this;
  }

  /**
   * Language uses bit 0x1000, between author at 0x800 and screenshot at 0x2000, although its
   * setter comes last.
   */
  public AppInfoBuilder setLanguage(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00001000;
    language_ = value;
    onChanged();
    return this;
  }

  // The presence checks, getters and clear methods below are what the runtime's reflective field
  // accessors look up by name, with the setters above; the required-field check in build() and
  // the reflective toByteArray need them all.

  public boolean hasType() {
    // getType returns 0 whether type was set to zero or never set, so callers must check this bit
    // to tell the two apart.
    return ((bitField_ & 0x00000001) == 0x00000001);
  }

  public int getType() {
    return type_;
  }

  /**
   * Drops bit 0x1 and restores 0, so isInitialized fails until setType is called again.
   */
  public AppInfoBuilder clearType() {
    bitField_ = (bitField_ & ~0x00000001);
    type_ = 0;
    onChanged();
    return this;
  }

  public boolean hasAppName() {
    return ((bitField_ & 0x00000002) == 0x00000002);
  }

  /**
   * Returns the stored String as is, or decodes a stored ByteString as UTF-8. The decoded text
   * replaces the bytes only when they are valid UTF-8; otherwise the bytes stay, each call decodes
   * them again with replacement characters, and buildPartial still passes on the raw bytes.
   */
  public String getAppName() {
    Object ref = appName_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        appName_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  /**
   * Stores the default instance's value rather than a literal, so a cleared field matches what an
   * unset AppInfo reports.
   */
  public AppInfoBuilder clearAppName() {
    bitField_ = (bitField_ & ~0x00000002);
    appName_ = AppInfo.getDefaultInstance().getAppName();
    onChanged();
    return this;
  }

  public boolean hasPackageName() {
    return ((bitField_ & 0x00000004) == 0x00000004);
  }

  /**
   * Same lazy decode and cache as getAppName; every string getter below works the same way.
   */
  public String getPackageName() {
    Object ref = packageName_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        packageName_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  /**
   * Dropping bit 0x4 removes a required field, so isInitialized returns false until packageName is
   * set again.
   */
  public AppInfoBuilder clearPackageName() {
    bitField_ = (bitField_ & ~0x00000004);
    packageName_ = AppInfo.getDefaultInstance().getPackageName();
    onChanged();
    return this;
  }

  public boolean hasDescription() {
    return ((bitField_ & 0x00000008) == 0x00000008);
  }

  public String getDescription() {
    Object ref = description_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        description_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearDescription() {
    bitField_ = (bitField_ & ~0x00000008);
    description_ = AppInfo.getDefaultInstance().getDescription();
    onChanged();
    return this;
  }

  public boolean hasIconUrl() {
    return ((bitField_ & 0x00000010) == 0x00000010);
  }

  public String getIconUrl() {
    Object ref = iconUrl_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        iconUrl_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearIconUrl() {
    bitField_ = (bitField_ & ~0x00000010);
    iconUrl_ = AppInfo.getDefaultInstance().getIconUrl();
    onChanged();
    return this;
  }

  public boolean hasDownloadUrl() {
    return ((bitField_ & 0x00000020) == 0x00000020);
  }

  public String getDownloadUrl() {
    Object ref = downloadUrl_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        downloadUrl_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearDownloadUrl() {
    bitField_ = (bitField_ & ~0x00000020);
    downloadUrl_ = AppInfo.getDefaultInstance().getDownloadUrl();
    onChanged();
    return this;
  }

  public boolean hasCategory() {
    return ((bitField_ & 0x00000040) == 0x00000040);
  }

  public String getCategory() {
    Object ref = category_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        category_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearCategory() {
    bitField_ = (bitField_ & ~0x00000040);
    category_ = AppInfo.getDefaultInstance().getCategory();
    onChanged();
    return this;
  }

  public boolean hasVersion() {
    return ((bitField_ & 0x00000080) == 0x00000080);
  }

  public String getVersion() {
    Object ref = version_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        version_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearVersion() {
    bitField_ = (bitField_ & ~0x00000080);
    version_ = AppInfo.getDefaultInstance().getVersion();
    onChanged();
    return this;
  }

  public boolean hasSize() {
    return ((bitField_ & 0x00000100) == 0x00000100);
  }

  public String getSize() {
    Object ref = size_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        size_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearSize() {
    bitField_ = (bitField_ & ~0x00000100);
    size_ = AppInfo.getDefaultInstance().getSize();
    onChanged();
    return this;
  }

  public boolean hasPreviewUrl() {
    return ((bitField_ & 0x00000200) == 0x00000200);
  }

  public String getPreviewUrl() {
    Object ref = previewUrl_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        previewUrl_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearPreviewUrl() {
    bitField_ = (bitField_ & ~0x00000200);
    previewUrl_ = AppInfo.getDefaultInstance().getPreviewUrl();
    onChanged();
    return this;
  }

  public boolean hasShortDesc() {
    return ((bitField_ & 0x00000400) == 0x00000400);
  }

  public String getShortDesc() {
    Object ref = shortDesc_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        shortDesc_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearShortDesc() {
    bitField_ = (bitField_ & ~0x00000400);
    shortDesc_ = AppInfo.getDefaultInstance().getShortDesc();
    onChanged();
    return this;
  }

  public boolean hasAuthor() {
    return ((bitField_ & 0x00000800) == 0x00000800);
  }

  public String getAuthor() {
    Object ref = author_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        author_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearAuthor() {
    bitField_ = (bitField_ & ~0x00000800);
    author_ = AppInfo.getDefaultInstance().getAuthor();
    onChanged();
    return this;
  }

  public boolean hasLanguage() {
    return ((bitField_ & 0x00001000) == 0x00001000);
  }

  public String getLanguage() {
    Object ref = language_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        language_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearLanguage() {
    bitField_ = (bitField_ & ~0x00001000);
    language_ = AppInfo.getDefaultInstance().getLanguage();
    onChanged();
    return this;
  }

  public boolean hasScreenshot() {
    return ((bitField_ & 0x00002000) == 0x00002000);
  }

  public String getScreenshot() {
    Object ref = screenshot_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        screenshot_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearScreenshot() {
    bitField_ = (bitField_ & ~0x00002000);
    screenshot_ = AppInfo.getDefaultInstance().getScreenshot();
    onChanged();
    return this;
  }

  public boolean hasBannerUrl() {
    return ((bitField_ & 0x00004000) == 0x00004000);
  }

  public String getBannerUrl() {
    Object ref = bannerUrl_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        bannerUrl_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearBannerUrl() {
    bitField_ = (bitField_ & ~0x00004000);
    bannerUrl_ = AppInfo.getDefaultInstance().getBannerUrl();
    onChanged();
    return this;
  }

  public boolean hasReleaseDate() {
    return ((bitField_ & 0x00008000) == 0x00008000);
  }

  public String getReleaseDate() {
    Object ref = releaseDate_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        releaseDate_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  public AppInfoBuilder clearReleaseDate() {
    bitField_ = (bitField_ & ~0x00008000);
    releaseDate_ = AppInfo.getDefaultInstance().getReleaseDate();
    onChanged();
    return this;
  }

  public boolean hasExtra() {
    return ((bitField_ & 0x00010000) == 0x00010000);
  }

  public String getExtra() {
    Object ref = extra_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        extra_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  /**
   * Only this field's bit changes: a bitField_ of 0x30000 becomes 0x20000, and tag stays set.
   */
  public AppInfoBuilder clearExtra() {
    bitField_ = (bitField_ & ~0x00010000);
    extra_ = AppInfo.getDefaultInstance().getExtra();
    onChanged();
    return this;
  }

  /**
   * Tag holds the highest bit, 0x20000, the eighteenth; another field would need 0x40000 and
   * matching steps in clear, buildPartial and mergeFrom.
   */
  public boolean hasTag() {
    return ((bitField_ & 0x00020000) == 0x00020000);
  }

  public String getTag() {
    Object ref = tag_;
    if (!(ref instanceof String)) {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tag_ = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  /**
   * Like every clear method, this does not call super and leaves unknown fields in place.
   */
  public AppInfoBuilder clearTag() {
    bitField_ = (bitField_ & ~0x00020000);
    tag_ = AppInfo.getDefaultInstance().getTag();
    onChanged();
    return this;
  }
}
