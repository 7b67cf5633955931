/*
 * Shows one YouTube video inside a fragment by setting up the player view by hand each time the
 * fragment's view is created. initPlayer turns off automatic initialization, initializes the view
 * with IFrame options and a listener, then registers the view as an observer of the view
 * lifecycle. The listener mostly forwards to its base class, logs some events, and starts the
 * video once the player reports ready. onDestroyView releases the player, so each initialization
 * is paired with a release of the same binding's view.
 */
package unnamed

import android.os.Bundle
import android.view.View

import co.soldario.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

/**
 * When no argument is given, this fixed default ID is the video that gets loaded and logged.
 */
class YoutubePlayerFragment(
    private val videoId: String = "5DRT7zXcs-M"
) : BaseBindingFragment<FragmentYoutubePlayerBinding>(R.layout.fragment_youtube_player) {
    private fun initPlayer() {
        // These options go to initialize together with the listener, so they apply to this player
        // instance.
        val options: IFramePlayerOptions =
            IFramePlayerOptions.Builder().rel(0).ivLoadPolicy(0)
                .autoplay(1).build()
        val binding = (getViewBinding() as FragmentYoutubePlayerBinding)
        // Turned off so that the explicit initialize call below, with its options and listener,
        // sets up the player.
        binding.youtubePlayerView.enableAutomaticInitialization = false
        (getViewBinding() as FragmentYoutubePlayerBinding).youtubePlayerView.initialize(object :
            AbstractYouTubePlayerListener() {
            // The logs here, in onError and in onReady are the listener's only side effects
            // besides loading the video.
            override fun onApiChange(player: YouTubePlayer) {
                super.onApiChange(player)
                logLong("FragmentYoutubePlayer", "onApiChange:  $videoId")
            }

            // Overrides that only call super add no behaviour beyond the base listener.
            override fun onCurrentSecond(player: YouTubePlayer, value: Float) {
                super.onCurrentSecond(player, value)
            }

            override fun onError(player: YouTubePlayer, error: PlayerError) {
                super.onError(player, error)
                logLong("FragmentYoutubePlayer", "onError:  ${error.name}")
            }

            override fun onPlaybackQualityChange(
                player: YouTubePlayer,
                playbackQuality: PlaybackQuality
            ) {
                super.onPlaybackQualityChange(player, playbackQuality)
            }

            override fun onPlaybackRateChange(
                player: YouTubePlayer,
                playbackRate: PlaybackRate
            ) {
                super.onPlaybackRateChange(player, playbackRate)
            }

            // Loading waits for this callback, so the video is requested only once the player is
            // usable; 0.0f starts it at the beginning.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                logLong("FragmentYoutubePlayer", "onReady:  $videoId")
                youTubePlayer.loadVideo(videoId, 0.0f)
            }

            override fun onStateChange(
                player: YouTubePlayer,
                state: PlayerState
            ) {
                super.onStateChange(player, state)
            }

            override fun onVideoDuration(player: YouTubePlayer, value: Float) {
                super.onVideoDuration(player, value)
            }

            // Inside this method the parameter videoId shadows the fragment's constructor
            // property.
            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                super.onVideoId(youTubePlayer, videoId)
            }

            override fun onVideoLoadedFraction(player: YouTubePlayer, value: Float) {
                super.onVideoLoadedFraction(player, value)
            }

        }, options)
        // Registering the view as a lifecycle observer lets it follow the fragment view's lifecycle
        // after initialization.
        viewLifecycleOwner.lifecycle.addObserver((getViewBinding() as FragmentYoutubePlayerBinding).youtubePlayerView)
    }

    /**
     * Called only from onDestroyView, matching the setup done in onViewCreated.
     */
    private fun releasePlayer() {
        (getViewBinding() as FragmentYoutubePlayerBinding).youtubePlayerView.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    /**
     * Each new view runs initPlayer again, so a recreated view gets a fresh player setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlayer()
        logLong("FragmentYoutubePlayer", "VideoId:  $videoId")
    }

    companion object
}
