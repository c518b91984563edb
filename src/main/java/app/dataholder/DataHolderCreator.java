/*
 * Rebuilds a DataHolder from a Parcel written as tagged fields. The readHeader call gives the end
 * position, and the loop reads field headers until that end. Known fields fill the constructor
 * arguments and unknown ones are skipped. After construction it derives two lookups: a bundle from
 * column name to index, and the overall row number at which each cursor window starts.
 */
package app.dataholder;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import app.parcel.ParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {

    // Overrides

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int statusCode = 0;
        int versionCode = 0;
        String[] columns = null;
        CursorWindow[] windows = null;
        Bundle bundle = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits pick the field id, and the full header goes to the ParcelReader
            // helpers, which use it for the field's size.
            switch (header & 65535) {
                case 1:
                    int size = ParcelReader.readSize(in, header);
                    int start = in.dataPosition();
                    // A size of 0 leaves columns null. Otherwise the position is reset to start
                    // plus size, so the next header is read exactly after this field whatever
                    // createStringArray consumed.
                    if (size == 0) {
                        columns = null;
                    } else {
                        columns = in.createStringArray();
                        in.setDataPosition(start + size);
                    }
                    break;
                case 2:
                    windows = (CursorWindow[]) ParcelReader.readTypedArrayField(in, header, CursorWindow.CREATOR);
                    break;
                case 3:
                    statusCode = ParcelReader.readIntField(in, header);
                    break;
                case 4:
                    bundle = ParcelReader.readBundleField(in, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readIntField(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        ParcelReader.validateEnd(in, end);
        DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, bundle);
        dataHolder.metadata = new Bundle();
        // Maps each column name to its position. For example, ["id","title"] gives id→0 and
        // title→1. A repeated name keeps the later index, because putInt overwrites.
        for (int index = 0; index < dataHolder.columnNames.length; index++) {
            dataHolder.metadata.putInt(dataHolder.columnNames[index], index);
        }
        dataHolder.windowStartPositions = new int[dataHolder.windows.length];
        int rowOffset = 0;
        for (int index = 0; index < dataHolder.windows.length; index++) {
            dataHolder.windowStartPositions[index] = rowOffset;
            int startPosition = dataHolder.windows[index].getStartPosition();
            // Overlapping rows are counted once. For example, window 0 starting at 0 with 10 rows
            // gives offset 10. Window 1 starting at 8 with 5 rows is recorded at 10, and then the
            // offset becomes 10 + 5 - (10 - 8) = 13.
            rowOffset += dataHolder.windows[index].getNumRows() - (rowOffset - startPosition);
        }
        return dataHolder;
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator for typed array reads, and returns an array of nulls.
        DataHolder[] array = new DataHolder[size];
        return array;
    }
}
