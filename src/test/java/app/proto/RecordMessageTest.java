/*
 * Checks that RecordMessage parses bytes written field by field with protobuf's CodedOutputStream
 * and encodes them back to the same bytes.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class RecordMessageTest {

    @Test
    public void recordWithEntriesSurvivesARoundTripThroughItsBytes() throws Exception {
        // Encodes a nested message with string field 1, which is used twice below as the repeated
        // field 13.
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        CodedOutputStream valueOut = CodedOutputStream.newInstance(value);
        valueOut.writeString(1, "entry");
        // flush moves the buffered bytes into the stream; without it toByteArray would return
        // nothing.
        valueOut.flush();

        ByteArrayOutputStream record = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(record);
        // Fields are written in ascending number order, the order protobuf serializes in, so the
        // re-encoded message can match byte for byte.
        out.writeString(1, "label");
        out.writeInt64(3, 1700000000000L);
        out.writeString(4, "https://host/file");
        out.writeInt64(5, 42);
        out.writeString(11, "group");
        out.writeInt32(12, 2);
        out.writeByteArray(13, value.toByteArray());
        // Writing field 13 a second time adds a second repeated entry, and both keep their order.
        out.writeByteArray(13, value.toByteArray());
        out.flush();

        RecordMessage message = RecordMessage.parseFrom(record.toByteArray());
        assertEquals("label", message.getLabel());
        assertEquals(1700000000000L, message.getTimestamp());
        assertEquals(42, message.getSize());
        // Fields 4, 11 and 12 and both entries of 13 have no getter check, so equal bytes show
        // that none was dropped.
        assertArrayEquals(record.toByteArray(), message.toByteArray());
        assertArrayEquals(value.toByteArray(), ValueMessage.parser().parseFrom(value.toByteArray()).toByteArray());
    }
}
