package app.player.support;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.Comparator;

public final class CueMarkerComparator implements Comparator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int compare(Object firstObject, Object secondObject) {
		CueMarker first = (CueMarker) firstObject;
		CueMarker second = (CueMarker) secondObject;

		// Begin values are parsed as floats, so a non-numeric begin throws NumberFormatException.
		int offsetComparisonResult = Float.compare(
				Float.parseFloat(first.getBegin()), Float.parseFloat(second.getBegin()));

		// Tied offsets: an ad marker sorts after a non-ad one, and markers of the same kind
		// compare equal.
		if (offsetComparisonResult == 0) {
			return Boolean.compare("ads".equals(first.getCueType()),
					"ads".equals(second.getCueType()));
		}

		return offsetComparisonResult;
	}
}
