package app.bridge;

import android.content.Context;
import android.content.Intent;

import com.lantelor.lovespouse.module.home.MusicalPage;

import app.base2.DeviceInfoHelper;
import audio.AudioDataListener;

/**
 * Captured audio of the musical rhythm page (MusicalPage, started by ClickHandler): the spectrum
 * goes to the page's visualizer, the loudness of the waveform (in dB) to the page's level
 * receiver, which turns it into the device's strength.
 */
public final class MusicalAudioListener implements AudioDataListener {
    public final MusicalPage page;

    public MusicalAudioListener(MusicalPage page) {
        this.page = page;
    }

    @Override
    public final void onFftData(byte[] fftData) {
        page.visualizeView.updateData(fftData);
    }

    @Override
    public final void onWaveform(byte[] waveform) {
        if (page.active) {
            sendLevel(page, waveform);
        }
    }

    /** Broadcasts the loudness of a waveform (in dB) as the level that the pages' level receivers read. */
    public static void sendLevel(Context context, byte[] waveform) {
        if (waveform.length == 0) {
            return;
        }
        double sum = 0;
        for (byte b : waveform) {
            // 8-bit unsigned samples, scaled to 16 bits
            double v = ((b & 0xff) - 128) * 256.0;
            sum += v * v;
        }
        int level = (int) (10 * Math.log10(sum / waveform.length + 1));
        Intent intent = new Intent(DeviceInfoHelper.levelAction);
        intent.setPackage(context.getPackageName());
        intent.putExtra(MusicalPage.VolumeReceiver.decodeXor(MusicalPage.VolumeReceiver.decodeXor(MusicalPage.VolumeReceiver.decodeXor(""))), level);
        context.sendBroadcast(intent);
    }
}
