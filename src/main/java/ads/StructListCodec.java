/*
 * Wire ProtoAdapter for a message whose only field is a repeated field 1, where each element is
 * handled by Wire's STRUCT_VALUE adapter, as in a protobuf ListValue. The two decode methods serve
 * the 32-bit and the standard reader: each reads tags until the message ends, keeps field 1 and
 * skips every other tag. Encoding writes one tagged field per element, forward or reversed to suit
 * the writer. A null list writes nothing, sizes to 0 and redacts to null. Decoding always returns
 * a new, possibly empty, ArrayList.
 */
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

public final class StructListCodec extends ProtoAdapter<Object> {
    @Override
    public final Object decode(ProtoReader32 protoReader) throws IOException {
        KotlinIntrinsics.checkNotNullParameter(protoReader, "reader");
        ArrayList arrayList = new ArrayList();
        // The token from beginMessage must be handed back when the message ends, so the reader can
        // restore its outer limit.
        int token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of this message.
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                // Fields with other tags are passed over and never appear in the list.
                protoReader.skip();
            } else {
                arrayList.add(ProtoAdapter.STRUCT_VALUE.decode(protoReader));
            }
        }
        // The returned unknown-field bytes are not used, so the result holds only the decoded
        // values.
        protoReader.endMessageAndGetUnknownFields(token);
        return arrayList;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        // The cast runs before the null check, so a non-List argument throws ClassCastException
        // even though null is accepted.
        List list = (List) obj;
        KotlinIntrinsics.checkNotNullParameter(protoWriter, "writer");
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
        for (Object value : list) {
            // Adds the key, length prefix and body of each element. A Value holding true has a
            // two-byte body (field 4 key plus one varint byte), so it adds 1 + 1 + 2 = 4 bytes,
            // and a list of two such values sizes to 8.
            i += ProtoAdapter.STRUCT_VALUE.encodedSizeWithTag(1, value);
        }
        return i;
    }

    @Override
    public final Object redact(Object obj) {
        List list = (List) obj;
        if (list == null) {
            return null;
        }
        // Preallocates the capacity from the source list's size so the copy does not regrow.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list));
        for (Object value : list) {
            // Each element is redacted on its own, and the order is kept.
            arrayList.add(ProtoAdapter.STRUCT_VALUE.redact(value));
        }
        return arrayList;
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        List list = (List) obj;
        KotlinIntrinsics.checkNotNullParameter(reverseProtoWriter, "writer");
        // A null list writes no bytes, as in the forward encoder.
        if (list != null) {
            // The reverse writer takes the elements last to first
            for (int index = list.size() - 1; index >= 0; index--) {
                ProtoAdapter.STRUCT_VALUE.encodeWithTag(reverseProtoWriter, 1, list.get(index));
            }
        }
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        KotlinIntrinsics.checkNotNullParameter(protoReader, "reader");
        ArrayList arrayList = new ArrayList();
        long token = protoReader.beginMessage();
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
        protoReader.endMessage(token);
        return arrayList;
    }

    /**
     * Passes every setting straight to ProtoAdapter. The encoding, type and syntax are chosen by
     * whoever creates the instance.
     */
    public StructListCodec(FieldEncoding fieldEncoding, Class<?> type, String typeUrl, Syntax syntax, Object identity, String sourceFile) {
        super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile);
    }
}
