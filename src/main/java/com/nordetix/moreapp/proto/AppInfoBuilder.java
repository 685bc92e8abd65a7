package com.nordetix.moreapp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Builder for AppInfo. Each field has a presence bit in bitField_, in declaration order: type 0x1,
 * appName 0x2, packageName 0x4, and so on up to tag 0x20000. A field counts as set only when its
 * bit is on, even if its value equals the default.
 */
public final class AppInfoBuilder extends GeneratedMessage.Builder<AppInfoBuilder>
    implements AppInfoOrBuilder {
  private int bitField_;
  private int type_;
  /**
   * String fields are held as Object so mergeFrom can copy another message's stored value as is,
   * without converting it.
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

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return AppInfoProto.fieldAccessorTable.ensureFieldAccessorsInitialized(
        AppInfo.class, AppInfoBuilder.class);
  }

  AppInfoBuilder() {
    if (AppInfo.alwaysUseFieldBuilders) {
    }
  }

  AppInfoBuilder(
      GeneratedMessage.BuilderParent parent) {
    // The parent is handed to the base builder, which tells it about edits through onChanged().
    super(parent);
    if (AppInfo.alwaysUseFieldBuilders) {
    }
  }
  static AppInfoBuilder create() {
    return new AppInfoBuilder();
  }

  /**
   * Resets every field to its default and clears its presence bit, so the next build reports each
   * field as absent.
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

  public AppInfoBuilder clone() {
    // Goes through buildPartial, so a builder that lacks required fields can still be cloned.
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
   * Throws when type or packageName has not been set. Use buildPartial to get the message anyway.
   */
  public AppInfo build() {
    AppInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Every value is copied whether set or not. Only the presence bits decide what the message
   * reports as set, and unset fields carry "" or 0.
   */
  public AppInfo buildPartial() {
    AppInfo result = new AppInfo(this);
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
    result.bitField_ = to_bitField_;
    onBuilt();
    return result;
  }

  /**
   * Any other message type goes through the base class's reflective merge.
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
   * Only fields present in other overwrite this builder; absent ones keep their current values.
   * Merging the default instance changes nothing, and unknown fields are appended at the end.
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
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Checks the builder's presence bits, not the values. A packageName that was set to an empty
   * string still passes.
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
   * On a parse error, the fields read before the failure are still merged in the finally block
   * before the exception propagates. The builder can therefore be left partly updated.
   */
  public AppInfoBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    AppInfo parsedMessage = null;
    try {
      parsedMessage = (AppInfo) AppInfo.PARSER.parsePartialFrom(input, extensionRegistry);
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
   * Any int is accepted, including 0, and marks type as set.
   */
  public AppInfoBuilder setType(int value) {
    bitField_ |= 0x00000001;
    type_ = value;
    onChanged();
    return this;
  }

  /**
   * null is rejected. An empty string is accepted and marks the field present. The other string
   * setters follow the same rule.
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
}
