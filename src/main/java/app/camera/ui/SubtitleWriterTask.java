/*
 * Writes an SRT subtitle track beside a video recording, with one entry per timer tick while
 * recording runs unpaused. Each run joins the date, time and location/speed text and derives a
 * one-second time range from the recording time. It then appends the entry through a writer opened
 * on the first entry. run and cancel share that writer under one lock.
 */
package app.camera.ui;

import android.location.Location;
import android.os.ParcelFileDescriptor;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

public class SubtitleWriterTask extends TimerTask {
    public final CameraHost host;
    public final String dateFormat;
    public final String timeFormat;
    public final boolean withLocation;
    public final boolean withSpeed;
    public final String template;
    public final int outputMode;
    /**
     * SRT entry numbers start at 1 and go up by one after each successful write.
     */
    public int entryIndex = 1;
    /**
     * End of the previous entry plus one millisecond; later entries may not start before it.
     */
    public long lastEndTime = 0L;
    public OutputStreamWriter writer;

    public SubtitleWriterTask(CameraHost host, String dateFormat, String timeFormat, boolean withLocation, boolean withSpeed, String template, int outputMode) {
        this.host = host;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.withLocation = withLocation;
        this.withSpeed = withSpeed;
        this.template = template;
        this.outputMode = outputMode;
    }

    /**
     * Swaps the extension for .srt, or appends .srt when there is none; for example /x/clip.mp4
     * becomes /x/clip.srt and /a.b/video becomes /a.b/video.srt.
     */
    public final String toSrtFileName(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        // only strip the extension of the file itself, not a dot in a parent folder
        if (dotIndex < fileName.lastIndexOf('/')) {
            dotIndex = -1;
        }
        String baseName = dotIndex != -1 ? fileName.substring(0, dotIndex) : fileName;
        return baseName + ".srt";
    }

    @Override
    public boolean cancel() {
        // Takes the same lock as the write in run, so the writer is closed only between entries,
        // never partway through one.
        synchronized (this) {
            if (this.writer != null) {
                try {
                    this.writer.close();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
                this.writer = null;
            }
        }
        return super.cancel();
    }

    @Override
    public void run() {
        long recordingDuration = this.host.activity.preview.getRecordingTime();
        if (this.host.activity.preview.isRecording() && !this.host.activity.preview.isRecordingPaused()) {
            Date now = new Date();
            // the position within the current wall-clock second
            int millis = Calendar.getInstance().get(Calendar.MILLISECOND);
            String first = SubtitleFormatter.formatDate(this.dateFormat, now);
            String second = SubtitleFormatter.formatTime(this.timeFormat, now);
            Location location = null;
            if (this.withLocation) {
                location = this.host.getLocation();
            }
            // Location and speed count only when they are both requested and available.
            boolean useLocation = this.withLocation && location != null;
            boolean useSpeed = this.withSpeed && this.host.activity.preview.hasSpeed;
            double speed = 0.0;
            if (this.withSpeed && this.host.activity.preview.hasSpeed) {
                speed = this.host.activity.preview.getSpeed();
            }
            String third = this.host.activity.subtitleFormatter.formatLocationText(this.template, useLocation, location, useSpeed, speed);
            String prefixLine = "";
            // Date and time share one line and are joined by a space only when both are non-empty;
            // the template text gets its own line.
            if (first.length() > 0) {
                prefixLine = prefixLine + first;
            }
            if (second.length() > 0) {
                if (prefixLine.length() > 0) {
                    prefixLine = prefixLine + " ";
                }
                prefixLine = prefixLine + second;
            }
            String finalText = "";
            if (prefixLine.length() > 0) {
                finalText = finalText + prefixLine + "\n";
            }
            if (third.length() > 0) {
                finalText = finalText + third + "\n";
            }
            // When every part is empty, no entry is written and neither the index nor lastEndTime
            // changes.
            if (finalText.length() != 0) {
                // each entry covers one second, starting no earlier than the end of the previous one
                long start = recordingDuration - millis;
                long end = start + 999L;
                // Example: at a recording time of 5300 ms and 300 ms into the clock second, start
                // is 5000 and end is 5999, and lastEndTime becomes 6000. A next tick at 6250 ms
                // with millis 400 gives start 5850, raised to 6000, with end 6849.
                if (start < this.lastEndTime) {
                    start = this.lastEndTime;
                }
                this.lastEndTime = end + 1L;
                String startTimecode = SubtitleFormatter.formatTimecode(start);
                String endTimecode = SubtitleFormatter.formatTimecode(end);
                try {
                    synchronized (this) {
                        // Opened on the first entry: mode 0 writes next to the video's absolute
                        // path, and other modes open a writable descriptor for a .srt named after
                        // the video URI's file.
                        if (this.writer == null) {
                            if (this.outputMode == 0) {
                                this.writer = new FileWriter(this.toSrtFileName(this.host.videoFile.getAbsolutePath()));
                            } else {
                                ParcelFileDescriptor pfd = this.host.activity.getContentResolver().openFileDescriptor(this.host.storageUtils.createUri(this.toSrtFileName(this.host.storageUtils.getFile(this.host.videoUri, false).getName()), ""), "w");
                                this.writer = new FileWriter(pfd.getFileDescriptor());
                            }
                        }
                        this.writer.append(Integer.toString(this.entryIndex));
                        this.writer.append("\n");
                        this.writer.append(startTimecode);
                        this.writer.append(" --> ");
                        this.writer.append(endTimecode);
                        this.writer.append("\n");
                        this.writer.append(finalText);
                        this.writer.append("\n");
                        this.writer.flush();
                    }
                    ++this.entryIndex;
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
