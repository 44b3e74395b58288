/*
 * Unit tests with no Android runtime for small value and helper types: how UserAgentHeaderProvider
 * joins library names and versions, how LazyProvider calls its supplier only once, and the equals,
 * hashCode and toString rules of IntRange and ClassFlagKey. Each test builds its own objects, so
 * no state is shared between tests.
 */
package com.dorvetia.emote.ffdiamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class PlainTypesTest {

    @Test
    public void userAgentJoinsFixedPartsWithLaterRegistrations() {
        Set<LibraryInfo> fixed = new LinkedHashSet<>();
        fixed.add(new LibraryInfo("a", "1"));
        fixed.add(new LibraryInfo("b", "2"));
        ComponentRegistry registry = new ComponentRegistry();
        UserAgentHeaderProvider provider = new UserAgentHeaderProvider(fixed, registry);
        // The expected string leaves x/9 out, so changes made to the passed set after construction
        // do not reach the provider.
        fixed.add(new LibraryInfo("x", "9"));

        assertEquals("a/1 b/2", provider.getUserAgent());
        // Libraries registered later are read on each call and appended after the fixed ones in
        // insertion order, each as name/version joined by single spaces.
        registry.registeredLibraries.add(new LibraryInfo("c", "3"));
        registry.registeredLibraries.add(new LibraryInfo("d", "4"));
        assertEquals("a/1 b/2 c/3 d/4", provider.getUserAgent());
        // An empty set of parts formats to an empty string.
        assertEquals("", UserAgentHeaderProvider.formatUserAgentParts(new LinkedHashSet<>()));
    }

    @Test
    public void lazyProviderComputesOnceEvenForNull() {
        AtomicInteger calls = new AtomicInteger();
        LazyProvider<String> text = new LazyProvider<>(() -> "v" + calls.incrementAndGet());
        assertEquals("v1", text.get());
        assertEquals("v1", text.get());
        // Once the first get has computed the value, the supplier reference is cleared.
        assertNull(text.provider);

        AtomicInteger nullCalls = new AtomicInteger();
        LazyProvider<String> none = new LazyProvider<>(() -> {
            nullCalls.incrementAndGet();
            return null;
        });
        // A null result is cached as well: get returns null twice while the supplier runs only
        // once.
        assertNull(none.get());
        assertNull(none.get());
        assertEquals(1, nullCalls.get());
    }

    @Test
    public void emptyRangesAreEqualWithOneHash() {
        // A range whose start is after its end is empty: it equals EMPTY and hashes to -1, yet
        // toString still prints its own bounds, 5..1.
        IntRange backwards = new IntRange(5, 1);
        assertEquals(IntRange.EMPTY, backwards);
        assertEquals(-1, backwards.hashCode());
        assertEquals(IntRange.EMPTY.hashCode(), backwards.hashCode());
        assertEquals("5..1", backwards.toString());

        assertEquals(new IntRange(2, 4), new IntRange(2, 4));
        // A non-empty range hashes as 31 * start + end, here 31 * 2 + 4 = 66.
        assertEquals(31 * 2 + 4, new IntRange(2, 4).hashCode());
        assertNotEquals(new IntRange(2, 4), new IntRange(2, 5));
        assertNotEquals(new IntRange(2, 4), IntRange.EMPTY);
        assertEquals("3..3", new IntRange(3, 3).toString());
    }

    @Test
    public void classFlagKeyIgnoresTokenButNotFlag() {
        // The third argument takes no part in equals or hashCode: a key built with a token equals
        // one built with null.
        ClassFlagKey key = new ClassFlagKey(String.class, true, new ConstructorToken());
        ClassFlagKey same = new ClassFlagKey(String.class, true, null);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        // Expected hash: the class hash XOR 1000003, times 1000003, then XOR the flag's Boolean
        // hash, which is 1231 for true.
        assertEquals(((String.class.hashCode() ^ 1000003) * 1000003) ^ 1231, key.hashCode());

        // Changing either the flag or the class makes the keys unequal; the flag change also
        // changes the hash.
        assertNotEquals(key, new ClassFlagKey(String.class, false, null));
        assertNotEquals(key.hashCode(), new ClassFlagKey(String.class, false, null).hashCode());
        assertNotEquals(key, new ClassFlagKey(Integer.class, true, null));
    }
}
