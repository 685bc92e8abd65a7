// Stand-in for the image loader under its hidden names: where a displayed image came from.
package com.a.a.b.a;

public enum g {
	NETWORK, DISC_CACHE, MEMORY_CACHE
}
