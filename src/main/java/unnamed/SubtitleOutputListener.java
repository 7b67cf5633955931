/*
 * Receives subtitle cues as an ExoPlayer TextOutput: cue groups are forwarded to DownloadHelper.e,
 * while the list-based callback delegates to TextOutputDefaults with this listener.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

public final class SubtitleOutputListener implements TextOutput {
    @Override // com.google.android.exoplayer2.text.TextOutput
    public final void onCues(CueGroup cueGroup) {
        DownloadHelper.e(cueGroup);
    }

    @Override // com.google.android.exoplayer2.text.TextOutput
    public void onCues(List list) {
        TextOutputDefaults.onCues(this, list);
    }
}
