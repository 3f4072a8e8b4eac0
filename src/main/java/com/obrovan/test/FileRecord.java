/*
 * Reads one 16-byte entry from a table that starts at base: two longs, start and then end, in the
 * byte order the header gives; record 3 is read from base + 48.
 */
package com.obrovan.test;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileRecord extends FileRecordBase {
   public FileRecord(ByteSource source, FileHeader fh,
                                      long base, int record) throws IOException {
      final ByteBuffer buf = ByteBuffer.allocate(8);
      buf.order(fh.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
      long pos = base + record * 16;
      start = source.readLong(buf, pos);
      end = source.readLong(buf, pos + 8);
   }
}
