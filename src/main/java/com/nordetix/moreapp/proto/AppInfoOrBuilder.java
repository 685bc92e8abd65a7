// Written by hand in the form protoc 2.6.1 gives for protobuf-java 2.6.1.
// source: app_info.proto

package com.nordetix.moreapp.proto;

public interface AppInfoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:moreapp.AppInfo)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>required int32 type = 1;</code>
   */
  boolean hasType();
  /**
   * <code>required int32 type = 1;</code>
   */
  int getType();

  /**
   * <code>optional string app_name = 2;</code>
   */
  boolean hasAppName();
  /**
   * <code>optional string app_name = 2;</code>
   */
  java.lang.String getAppName();
  /**
   * <code>optional string app_name = 2;</code>
   */
  com.google.protobuf.ByteString
      getAppNameBytes();

  /**
   * <code>required string package_name = 3;</code>
   */
  boolean hasPackageName();
  /**
   * <code>required string package_name = 3;</code>
   */
  java.lang.String getPackageName();
  /**
   * <code>required string package_name = 3;</code>
   */
  com.google.protobuf.ByteString
      getPackageNameBytes();

  /**
   * <code>optional string description = 4;</code>
   */
  boolean hasDescription();
  /**
   * <code>optional string description = 4;</code>
   */
  java.lang.String getDescription();
  /**
   * <code>optional string description = 4;</code>
   */
  com.google.protobuf.ByteString
      getDescriptionBytes();

  /**
   * <code>optional string icon_url = 5;</code>
   */
  boolean hasIconUrl();
  /**
   * <code>optional string icon_url = 5;</code>
   */
  java.lang.String getIconUrl();
  /**
   * <code>optional string icon_url = 5;</code>
   */
  com.google.protobuf.ByteString
      getIconUrlBytes();

  /**
   * <code>optional string download_url = 6;</code>
   */
  boolean hasDownloadUrl();
  /**
   * <code>optional string download_url = 6;</code>
   */
  java.lang.String getDownloadUrl();
  /**
   * <code>optional string download_url = 6;</code>
   */
  com.google.protobuf.ByteString
      getDownloadUrlBytes();

  /**
   * <code>optional string category = 7;</code>
   */
  boolean hasCategory();
  /**
   * <code>optional string category = 7;</code>
   */
  java.lang.String getCategory();
  /**
   * <code>optional string category = 7;</code>
   */
  com.google.protobuf.ByteString
      getCategoryBytes();

  /**
   * <code>optional string version = 8;</code>
   */
  boolean hasVersion();
  /**
   * <code>optional string version = 8;</code>
   */
  java.lang.String getVersion();
  /**
   * <code>optional string version = 8;</code>
   */
  com.google.protobuf.ByteString
      getVersionBytes();

  /**
   * <code>optional string size = 9;</code>
   */
  boolean hasSize();
  /**
   * <code>optional string size = 9;</code>
   */
  java.lang.String getSize();
  /**
   * <code>optional string size = 9;</code>
   */
  com.google.protobuf.ByteString
      getSizeBytes();

  /**
   * <code>optional string preview_url = 10;</code>
   */
  boolean hasPreviewUrl();
  /**
   * <code>optional string preview_url = 10;</code>
   */
  java.lang.String getPreviewUrl();
  /**
   * <code>optional string preview_url = 10;</code>
   */
  com.google.protobuf.ByteString
      getPreviewUrlBytes();

  /**
   * <code>optional string short_desc = 11;</code>
   */
  boolean hasShortDesc();
  /**
   * <code>optional string short_desc = 11;</code>
   */
  java.lang.String getShortDesc();
  /**
   * <code>optional string short_desc = 11;</code>
   */
  com.google.protobuf.ByteString
      getShortDescBytes();

  /**
   * <code>optional string author = 12;</code>
   */
  boolean hasAuthor();
  /**
   * <code>optional string author = 12;</code>
   */
  java.lang.String getAuthor();
  /**
   * <code>optional string author = 12;</code>
   */
  com.google.protobuf.ByteString
      getAuthorBytes();

  /**
   * <code>optional string language = 13;</code>
   */
  boolean hasLanguage();
  /**
   * <code>optional string language = 13;</code>
   */
  java.lang.String getLanguage();
  /**
   * <code>optional string language = 13;</code>
   */
  com.google.protobuf.ByteString
      getLanguageBytes();

  /**
   * <code>optional string screenshot = 14;</code>
   */
  boolean hasScreenshot();
  /**
   * <code>optional string screenshot = 14;</code>
   */
  java.lang.String getScreenshot();
  /**
   * <code>optional string screenshot = 14;</code>
   */
  com.google.protobuf.ByteString
      getScreenshotBytes();

  /**
   * <code>optional string banner_url = 15;</code>
   */
  boolean hasBannerUrl();
  /**
   * <code>optional string banner_url = 15;</code>
   */
  java.lang.String getBannerUrl();
  /**
   * <code>optional string banner_url = 15;</code>
   */
  com.google.protobuf.ByteString
      getBannerUrlBytes();

  /**
   * <code>optional string release_date = 16;</code>
   */
  boolean hasReleaseDate();
  /**
   * <code>optional string release_date = 16;</code>
   */
  java.lang.String getReleaseDate();
  /**
   * <code>optional string release_date = 16;</code>
   */
  com.google.protobuf.ByteString
      getReleaseDateBytes();

  /**
   * <code>optional string extra = 17;</code>
   */
  boolean hasExtra();
  /**
   * <code>optional string extra = 17;</code>
   */
  java.lang.String getExtra();
  /**
   * <code>optional string extra = 17;</code>
   */
  com.google.protobuf.ByteString
      getExtraBytes();

  /**
   * <code>optional string tag = 18;</code>
   */
  boolean hasTag();
  /**
   * <code>optional string tag = 18;</code>
   */
  java.lang.String getTag();
  /**
   * <code>optional string tag = 18;</code>
   */
  com.google.protobuf.ByteString
      getTagBytes();
}
