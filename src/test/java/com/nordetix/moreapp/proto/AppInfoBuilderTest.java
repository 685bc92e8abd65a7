/*
 * Exercises the protobuf AppInfo message and its AppInfoBuilder. A complete message survives a
 * round trip through toByteArray and parseFrom, and mergeFrom lets fields set in the incoming
 * message replace the ones already present. build and parseFrom both refuse a message that lacks
 * the required type or package_name, while buildPartial still produces one.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class AppInfoBuilderTest {

	@Test
	public void builtAppInfoWritesParsesAndMerges() throws Exception {
		AppInfo built = AppInfo.newBuilder().setType(2).setPackageName("com.example.a")
				.setAppName("A").setIconUrl("http://x/a.png").setLanguage("de").setTag("new").build();
		AppInfo parsed = AppInfo.parseFrom(built.toByteArray());
		assertEquals(built, parsed);
		assertEquals(2, parsed.getType());
		assertEquals("com.example.a", parsed.getPackageName());
		assertEquals("de", parsed.getLanguage());
		assertEquals("new", parsed.getTag());
		assertTrue(parsed.hasIconUrl());
		assertFalse(parsed.hasDescription());

		// Fields set in the merged message win; the others stay.
		AppInfo merged = parsed.toBuilder()
				.mergeFrom(AppInfo.newBuilder().setAppName("B").setDescription("d").buildPartial()).build();
		assertEquals("B", merged.getAppName());
		assertEquals("d", merged.getDescription());
		assertEquals("de", merged.getLanguage());
		assertEquals(2, merged.getType());
		// Merging the bytes of built into a builder that holds type 5 and tag "old" replaces the
		// tag with "new".
		assertEquals("new", AppInfo.newBuilder().setType(5).setTag("old").mergeFrom(built.toByteArray())
				.build().getTag());
	}

	@Test
	public void buildWithoutTypeOrPackageNameThrows() throws Exception {
		try {
			AppInfo.newBuilder().setPackageName("p").build();
			fail();
		} catch (UninitializedMessageException e) {
			// The missing field is named as in the message definition; only type is listed,
			// because package_name was set.
			assertEquals("[type]", e.getMissingFields().toString());
		}
		AppInfoBuilder noPackage = AppInfo.newBuilder().setType(1).setAppName("A");
		try {
			noPackage.build();
			fail();
		} catch (UninitializedMessageException e) {
			assertEquals("[package_name]", e.getMissingFields().toString());
		}
		// buildPartial skips the required-field check, and it yields bytes that parseFrom then
		// rejects.
		AppInfo partial = noPackage.buildPartial();
		assertFalse(partial.isInitialized());
		try {
			AppInfo.parseFrom(partial.toByteArray());
			fail();
		} catch (InvalidProtocolBufferException e) {
			// parseFrom checks the required fields too.
		}
		// Presence counts, not the value; clear() takes it away.
		assertTrue(noPackage.setPackageName("").build().isInitialized());
		assertFalse(noPackage.clear().isInitialized());
	}
}
