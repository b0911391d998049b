/*
 * Connects platform VolumeProvider callbacks to a VolumeController: neither callback changes
 * volume itself; each wraps the controller and value in a g or f_2 and posts it to n of the router
 * reached through the controller's RouterSession owner.
 */
package media.volume;

import android.media.VolumeProvider;

import androidx.mediarouter.media.f_2;
import androidx.mediarouter.media.g;
import androidx.mediarouter.media.j;

import routing.RouterSession;

import volume.VolumeController;

public final class RouteVolumeProvider extends VolumeProvider {
	public final VolumeController source;

	public RouteVolumeProvider(VolumeController source, int controlType, int maxVolume, int currentVolume, String volumeControlId) {
		// The four-argument super taking a control id requires Android API level 30 or newer.
		super(controlType, maxVolume, currentVolume, volumeControlId);
		this.source = source;
	}

	// Volume changes are handed to the router's handler
	@Override
	public final void onAdjustVolume(int direction) {
		VolumeController source = this.source;
		// source.owner must be a RouterSession, or this cast throws ClassCastException.
		j router = ((RouterSession) source.owner).router;
		g adjustTask = new g(source, direction);
		router.n.post(adjustTask);
	}

	@Override
	public final void onSetVolumeTo(int volume) {
		VolumeController source = this.source;
		j router = ((RouterSession) source.owner).router;
		f_2 setTask = new f_2(source, volume);
		router.n.post(setTask);
	}
}
