package ads;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoReader32;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Codec for a repeated struct-value field. Every element is written and read as field 1, so a list
 * on the wire is a run of tag-1 entries.
 */
public final class StructListCodec extends ProtoAdapter<Object> {
    @Override
    public final Object decode(ProtoReader32 protoReader) throws IOException {
        KotlinIntrinsics.checkNotNullParameter(protoReader, "reader");
        ArrayList arrayList = new ArrayList();
        // The token from beginMessage must be handed back to endMessage so the reader can restore
        // the enclosing message's bounds.
        int c = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                protoReader.skip();
            } else {
                arrayList.add(ProtoAdapter.STRUCT_VALUE.decode(protoReader));
            }
        }
        protoReader.endMessageAndGetUnknownFields(c);
        return arrayList;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        List list = (List) obj;
        KotlinIntrinsics.checkNotNullParameter(protoWriter, "writer");
        // A null list writes nothing, the same as an empty one.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProtoAdapter.STRUCT_VALUE.encodeWithTag(protoWriter, 1, it.next());
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        List list = (List) obj;
        int i = 0;
        if (list == null) {
            return 0;
        }
        for (Object obj2 : list) {
            // Must agree with encode byte for byte. For example, three elements of 5 tagged bytes
            // each give 15.
            i += ProtoAdapter.STRUCT_VALUE.encodedSizeWithTag(1, obj2);
        }
        return i;
    }

    @Override
    public final Object redact(Object obj) {
        List list = (List) obj;
        if (list == null) {
            return null;
        }
        Iterable iterable = (Iterable) list;
        // Each element is redacted on its own. A null list stays null instead of becoming empty.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable));
        for (Object value : iterable) {
            arrayList.add(ProtoAdapter.STRUCT_VALUE.redact(value));
        }
        return arrayList;
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        List list = (List) obj;
        KotlinIntrinsics.checkNotNullParameter(reverseProtoWriter, "writer");
        if (list != null) {
            // The reverse writer takes the elements last to first
            for (int size = list.size() - 1; -1 < size; size--) {
                ProtoAdapter.STRUCT_VALUE.encodeWithTag(reverseProtoWriter, 1, list.get(size));
            }
        }
    }

    @Override
    public final Object decode(ProtoReader protoStreamReader) throws IOException {
        KotlinIntrinsics.checkNotNullParameter(protoStreamReader, "reader");
        ArrayList arrayList = new ArrayList();
        long e = protoStreamReader.beginMessage();
        while (true) {
            int h = protoStreamReader.nextTag();
            if (h == -1) {
                break;
            } else if (h != 1) {
                protoStreamReader.skip();
            } else {
                arrayList.add(ProtoAdapter.STRUCT_VALUE.decode(protoStreamReader));
            }
        }
        // Same token rule as the other decode.
        protoStreamReader.endMessage(e);
        return arrayList;
    }

    public StructListCodec(FieldEncoding fieldEncoding, Class<?> type, String str, Syntax syntax, Object obj, String str2) {
        super(fieldEncoding, type, str, syntax, obj, str2);
    }
}
