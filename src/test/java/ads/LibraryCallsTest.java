/*
 * Checks two helper types. A list codec for mixed JSON-like values must give the same bytes
 * through both encode paths, report their exact size, round-trip and skip an unknown leading
 * field. A value-with-index type must keep the equals, hashCode and toString contracts.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import org.junit.Test;

public class LibraryCallsTest {
    @Test
    public void structListCodecRoundTripsAndSkipsUnknownTags() throws Exception {
        StructListCodec codec = new StructListCodec(FieldEncoding.LENGTH_DELIMITED, List.class, null, Syntax.PROTO_3, null, null);
        List<Object> list = Arrays.asList("a", 2.5, true, null, List.of(1.0), Map.of("k", "v"));
        byte[] bytes = codec.encode(list);
        Buffer forward = new Buffer();
        codec.encode(new ProtoWriter(forward), list);
        assertArrayEquals(bytes, forward.readByteArray());
        assertEquals(bytes.length, codec.encodedSize(list));
        // an unknown field 2 is skipped
        Buffer withUnknown = new Buffer().write(new byte[]{0x10, 0x05}).write(bytes);
        // copy() leaves withUnknown unread, so the reader-based decode on the next line still sees
        // every byte.
        assertEquals(list, codec.decode(withUnknown.copy().readByteArray()));
        assertEquals(list, codec.decode(new ProtoReader(withUnknown)));
        // forward was drained by readByteArray above, so a sum of 0 shows that encoding null
        // writes no bytes and that its size is 0.
        codec.encode(new ProtoWriter(forward), null);
        assertEquals(0, forward.size() + codec.encodedSize(null));
        assertNull(codec.redact(null));
    }

    @Test
    public void indexedValueComparesHashesAndPrints() {
        IndexedValue<String> value = new IndexedValue<>(1, "a");
        assertEquals(value, new IndexedValue<>(1, "a"));
        assertEquals(value.hashCode(), new IndexedValue<>(1, "a").hashCode());
        assertNotEquals(value, new IndexedValue<>(2, "a"));
        // A null value must differ from a non-null one at the same index, which exercises the null
        // side of equals.
        assertNotEquals(value, new IndexedValue<>(1, null));
        assertEquals("IndexedValue(index=1, value=a)", value.toString());
    }
}
