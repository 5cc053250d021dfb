/* Stand-in for media3 exoplayer-hls 1.4.x (not served at 1.4), written for this build: only the
 * classes and members the app calls. */
package androidx.media3.exoplayer.hls;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** HLS data of a track: its rendition group and the variants that refer to it. */
public final class HlsTrackMetadataEntry implements Metadata.Entry {
    /** One variant of the multivariant playlist that refers to the track. */
    public static final class VariantInfo implements Parcelable {
        /**
         * Only the audio group is kept; media3's VariantInfo also carries bitrates and the video,
         * subtitle and caption group ids.
         */
        public final String audioGroupId;

        public VariantInfo(String audioGroupId) {
            this.audioGroupId = audioGroupId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(audioGroupId);
        }

        public static final Creator<VariantInfo> CREATOR = new Creator<VariantInfo>() {
            @Override
            public VariantInfo createFromParcel(Parcel in) {
                return new VariantInfo(in.readString());
            }

            @Override
            public VariantInfo[] newArray(int size) {
                return new VariantInfo[size];
            }
        };
    }

    public final String groupId;
    public final List<VariantInfo> variantInfos;

    /**
     * There is no name argument or field and no equals or hashCode here, so entries with equal
     * data compare unequal, unlike media3's.
     */
    public HlsTrackMetadataEntry(String groupId, List<VariantInfo> variantInfos) {
        this.groupId = groupId;
        this.variantInfos = Collections.unmodifiableList(new ArrayList<>(variantInfos));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeTypedList(variantInfos);
    }

    public static final Creator<HlsTrackMetadataEntry> CREATOR = new Creator<HlsTrackMetadataEntry>() {
        @Override
        public HlsTrackMetadataEntry createFromParcel(Parcel in) {
            String groupId = in.readString();
            List<VariantInfo> variants = new ArrayList<>();
            in.readTypedList(variants, VariantInfo.CREATOR);
            return new HlsTrackMetadataEntry(groupId, variants);
        }

        @Override
        public HlsTrackMetadataEntry[] newArray(int size) {
            return new HlsTrackMetadataEntry[size];
        }
    };
}
