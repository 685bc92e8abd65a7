/*
 * Static helpers for the cleaning screens. They scale and format sizes, look up and delete package
 * caches through PackageManager methods reached by reflection, clear search-suggestion histories,
 * and clear the clipboard. getPackageCacheSize depends on CacheSizeObserver writing the shared
 * cacheSize field and releasing a latch, so it blocks its caller until the stats arrive.
 */
package com.torterel.clearmaster.clean;

import android.content.ClipData;
import android.content.Context;
import android.content.SearchRecentSuggestionsProvider;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.SearchRecentSuggestions;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class CleanUtils
{
	/**
	 * Last cache size in bytes reported by CacheSizeObserver, read back by getPackageCacheSize.
	 */
	static long cacheSize = 0L;

	/**
	 * Returns the value in the largest unit reached, without the unit: 3,145,728 gives 3.0 (MB),
	 * 1,536 gives 1.5 (KB), 500 stays 500.
	 */
	public static float scaleSize(long size) {
		float result;
		if (size >= 1073741824L)
			result = (float) size / 1073741824.0F;
		else if (size >= 1048576L)
			result = (float) size / 1048576.0F;
		else if (size >= 1024L)
			result = (float) size / 1024.0F;
		else {
			result = (float) size;
		}
		return result;
	}

	// Queries the hidden PackageManager API and blocks until the observer reports.
	public static long getPackageCacheSize(String packageName,
			PackageManager packageManager) {
		// One count, released by CacheSizeObserver.onGetStatsCompleted.
		CountDownLatch latch = new CountDownLatch(1);
		try {
			Method localMethod = packageManager.getClass().getMethod(
					"getPackageSizeInfo",
					new Class[] { String.class, IPackageStatsObserver.class });

			localMethod.invoke(packageManager, new Object[] { packageName,
					new CacheSizeObserver(latch) });
			// Waits with no timeout until the observer counts down.
			latch.await();
		} catch (Exception e) {
			e.printStackTrace();
			// No size came back, so none from an earlier package is reported.
			cacheSize = 0L;
		}

		// Sizes up to 24,576 bytes (24 KB) are reported as 0.
		if (cacheSize <= 24576L) {
			cacheSize = 0L;
		}

		return cacheSize;
	}

	public static void clearSearchHistory(Context context) {
		try {
			// Any failure is swallowed, so the caller learns nothing about whether the history was
			// cleared.
			SearchRecentSuggestions suggestions = new SearchRecentSuggestions(
					context, "com.google.android.gmail.SuggestionProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);

			suggestions.clearHistory();
		} catch (Exception e) {
		}
	}

	@Deprecated
	public static void freeStorage(PackageManager packageManager) {
		try {
			Method freeStorageAndNotify = packageManager.getClass().getMethod(
					"freeStorageAndNotify",
					new Class[] { Long.TYPE, IPackageDataObserver.class });

			File path = Environment.getDataDirectory();
			long size = 0L;

			if (path != null) {
				StatFs statFs = new StatFs(path.getPath());
				long blockCount = statFs.getBlockCount();
				long blockSize = statFs.getBlockSize();

				// Example: 1,000,000 blocks of 4,096 bytes give 4,096,000,000 bytes; both factors
				// are long here, so the product does not overflow int.
				size = blockCount * blockSize;
			}

			// Requesting almost the whole data partition makes the system trim app caches.
			freeStorageAndNotify.invoke(packageManager,
					new Object[] { Long.valueOf(size - 1L),
							new FreeStorageObserver() });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void deleteAppCache(PackageManager packageManager,
			String packageName) {
		try {
			Method method = packageManager.getClass().getMethod(
					"deleteApplicationCacheFiles",
					new Class[] { String.class, IPackageDataObserver.class });

			// The observer ignores the outcome, so this returns without waiting or knowing whether
			// the files were deleted.
			method.invoke(packageManager,
					new Object[] { packageName, new CacheDeleteObserver() });
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Example: 1,610,612,736 gives "1.5 GB", 157,286,400 gives "150 MB" because values over 100
	 * drop the decimal, 5,242,880 gives "5.0 MB" and 512 gives "512 B"; the default locale picks
	 * the decimal separator.
	 */
	public static String formatSize(long size) {
		String fileSize;
		if (size >= 1073741824L) {
			fileSize = String.format("%.1f GB", new Object[] { Float
					.valueOf((float) size / 1073741824.0F) });
		} else if (size >= 1048576L) {

			float sizeInM = (float) size / 1048576.0F;
			String format;
			if (sizeInM > 100.0F) {
				format = "%.0f MB";
			} else {
				format = "%.1f MB";
			}
			fileSize = String.format(format, new Object[] { Float
					.valueOf(sizeInM) });

		} else if (size >= 1024L) {
			String format;
			float sizeInK = (float) size / 1024.0F;
			if (sizeInK > 100.0F) {
				format = "%.0f KB";
			} else {
				format = "%.1f KB";
			}
			fileSize = String.format(format, new Object[] { Float
					.valueOf(sizeInK) });
		} else {
			fileSize = String.format("%d B", new Object[] { Long.valueOf(size) });
		}
		
		return fileSize;
	}

	public static void clearSuggestionHistory(Context context) {
		PackageManager pm = context.getPackageManager();
		String providerAuthority = null;
		List<ProviderInfo> providers = pm.queryContentProviders(null, 0, 0);
		// Stops at the first provider whose authority matches; if none matches, the fallback
		// authority below is used.
		for (int i = 0; providers != null && i < providers.size(); ++i) {
			if (!(providers.get(i).authority
					.equals("com.google.android.finsky.RecentSuggestionsProvider")))
				continue;
			providerAuthority = "com.google.android.finsky.RecentSuggestionsProvider";
			break;
		}
		if (providerAuthority == null) {
			providerAuthority = "com.android.vending.SuggestionsProvider";
		}

		SearchRecentSuggestions suggestions = new SearchRecentSuggestions(
				context, providerAuthority, SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);

		// Unlike clearSearchHistory, failures here propagate to the caller.
		suggestions.clearHistory();
	}

	public static void clearClipboard(Context context) {
		if (context == null) {
			return;
		}
		// android.content.ClipboardManager exists only from API 11, so older versions use the
		// text-only variant.
		if (Build.VERSION.SDK_INT < 11) {
			android.text.ClipboardManager clip = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);

			clip.setText("");
		} else {
			// Replaces the current clip with empty text.
			ClipData clip = ClipData.newPlainText("Label", "");
			android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);


			clipboardManager.setPrimaryClip(clip);
		}
	}
}
