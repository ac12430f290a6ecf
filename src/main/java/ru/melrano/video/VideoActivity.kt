/*
 * Hosts a video screen that plays one stream with ExoPlayer and can move the player view into a
 * full-screen dialog. onCreate reads the video kind and id from the intent extras, builds the data
 * source factory and asks VideoViewModel to load details, whose results arrive through observers;
 * onResume then builds the player once videoUrl is non-empty. Full screen is the same PlayerView
 * being moved between main_media_frame and fullscreenDialog, tracked by playerFullscreen and
 * undone by exitFullscreen. The resume window, position and full-screen flag are saved on stop and
 * in the instance state, then read back in onCreate so playVideo can seek to them.
 */
package ru.melrano.video

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import app.ui.base.BaseActivity
import e.a.e.kind.TrainingMode
import app.ui.dialog.ToolbarBinding
import app.video.FavoriteAddedObserver
import app.video.FavoriteRemovedObserver
import app.video.VideoDetailObserver
import app.video.VideoDialog
import app.video.VideoViewModel
import app.video.player.PlayerBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrano.green_marathon.R

import unnamed.VideoActivityClickListener
import unnamed.VideoErrorHandler

class VideoActivity : BaseActivity<PlayerBinding>() {
    companion object {
        @JvmStatic
        fun getBinding(activity: VideoActivity) : PlayerBinding {
            return activity.getBinding()
        }

        @JvmStatic
        fun exitFullscreen (activity: VideoActivity) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity.playerView?.let {
                (it.parent as ViewGroup).removeView(it)
                val frame = activity.findViewById<FrameLayout>(R.id.main_media_frame)
                frame.addView(it)
            }
            activity.playerFullscreen = false
            getBinding(activity).playerVideoDetail
                    .findViewById<ImageView>(R.id.exo_fullscreen_icon)?.setImageDrawable(activity.getDrawable(R.drawable.ic_maximize))
            // The dialog is only dismissed, not cleared, so the next toggle reuses the same
            // instance.
            activity.fullscreenDialog?.dismiss()
        }

        /**
         * Back pressed in the fullscreen dialog: the player goes back into the screen first.
         */
        @JvmStatic
        fun onDialogBackPressed(activity: VideoActivity) {
            // With the player already inline this does nothing.
            if (activity.playerFullscreen) {
                exitFullscreen(activity)
            }
        }
    }
    val viewModel: VideoViewModel by viewModel()
    var isPlayerReady: Boolean = false
    var playerFullscreen = false
    /**
     * resumeWindow and resumePosition hold the window index and millisecond position to seek to;
     * playVideo seeks whenever resumeWindow differs from C.INDEX_UNSET, so the starting 0 and 0L
     * seek to the start of the first window.
     */
    var resumeWindow = 0
    var resumePosition = 0L
    var player: SimpleExoPlayer? = null
    var playerView: PlayerView? = null
    var mediaSource: MediaSource? = null
    var fullscreenDialog: Dialog? = null
    var dataSourceFactory: DataSource.Factory? = null
    var videoTitle: String = ""
    var videoUrl: String? = ""
    var videoType: TrainingMode? = null
    var toolbarBinding: ToolbarBinding? = null
    /**
     * Starts at -1; onCreate leaves it null when neither the int extra nor the string extras give
     * a number, and then no details are loaded.
     */
    var videoId: Int? = -1
    var mediaTitle = ""
    var videoName: String? = null
    var isFavorite = false
    var detailUrl: String? = null

    /** The fullscreen dialog hands back presses to onDialogBackPressed while this is set. */
    @JvmField
    var ingnoreDissmis = true

    val toolbar: ToolbarBinding?
        get() = toolbarBinding

    /**
     * Takes the player view from the layout and wires its fullscreen button; playVideo then
     * creates the player.
     */
    fun setupPlayer() {
        playerView = getBinding().playerVideoDetail
        setupFullscreenToggle()
    }

    /**
     * Inflates activity_video without a parent and looks up each required child in turn, nesting
     * the null checks so the first missing one stops the chain. id always holds the last ID tried,
     * so the exception names the absent view: if pbVideoDetail is missing, id is
     * R.id.pbVideoDetail and the message carries its resource name. On success the root is cast to
     * FrameLayout, so the layout's root must be one.
     */
    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.activity_video, null, false)
        var id = R.id.btnVideoDetailMore
        val btnVideoDetailMore = view.findViewById<Button>(id)
        if (btnVideoDetailMore != null) {
            id = R.id.ivVideoDetail
            val ivVideoDetail = view.findViewById<ImageView>(id)
            if (ivVideoDetail != null) {
                id = R.id.main_media_frame
                val mainMediaFrame = view.findViewById<FrameLayout>(id)
                if (mainMediaFrame != null) {
                    id = R.id.pbVideoDetail
                    val pbVideoDetail = view.findViewById<ProgressBar>(id)
                    if (pbVideoDetail != null) {
                        id = R.id.playerVideoDetail
                        val playerVideoDetail = view.findViewById<PlayerView>(id)
                        if (playerVideoDetail != null) {
                            id = R.id.tvVideoDetailVideoDescription
                            val tvVideoDetailVideoDescription = view.findViewById<TextView>(id)
                            if (tvVideoDetailVideoDescription != null) {
                                id = R.id.tvVideoDetailVideoName
                                val tvVideoDetailVideoName = view.findViewById<TextView>(id)
                                if (tvVideoDetailVideoName != null) {
                                    val binding = PlayerBinding(view as FrameLayout, btnVideoDetailMore, ivVideoDetail, mainMediaFrame, pbVideoDetail, playerVideoDetail, tvVideoDetailVideoDescription, tvVideoDetailVideoName)
                                    setBinding(binding)
                                    // The toolbar is bound from the same root, so its views must
                                    // live inside activity_video; onCreate and onViewReady reach
                                    // them through toolbarBinding.
                                    toolbarBinding = ToolbarBinding.bind(binding.getRoot());
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }

        val missingId = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)


    }

    /**
     * Builds a fresh player on each call, attaches it to playerView and prepares the stream
     * paused. Needs dataSourceFactory, which onCreate sets before onResume can call this.
     */
    fun playVideo(url:String) {
        val builder = SimpleExoPlayer.Builder(this)
        player = builder.build()
        playerView = getBinding().playerVideoDetail
        playerView?.player = player
        // Drives the overlay views from playback state: the white spinner shows only in
        // STATE_BUFFERING, since the other three states hide it, while the controls, the
        // full-screen icon and exoProgress are hidden during buffering and shown otherwise.
        player?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                val buf_bar = playerView?.findViewById<ProgressBar>(R.id.pbBuffering)
                buf_bar?.let {
                    it.indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
                    it.visibility = if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) View.GONE else View.VISIBLE
                }
                val controller = playerView?.findViewById<ViewGroup>(R.id.exo_controls)
                controller?.visibility = if (playbackState != Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                val rotate = playerView?.findViewById<ImageView>(R.id.exo_fullscreen_icon)
                rotate?.visibility = if (playbackState != Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                val progressBar = playerView?.findViewById<ViewGroup>(R.id.exoProgress)
                progressBar?.visibility = if (playbackState == Player.STATE_BUFFERING) View.GONE else View.VISIBLE
            }
        })

        // The seek is applied before the source is set, and resetPosition is passed as
        // !haveResumePosition so setMediaSource keeps that seek instead of starting from the
        // default position.
        val haveResumePosition = resumeWindow != C.INDEX_UNSET
        if (haveResumePosition) {
            player?.seekTo(resumeWindow, resumePosition)
        }

        val uri = Uri.parse(url)
        val mediaItem = MediaItem.fromUri(uri)
        // Pick the media source by the stream type inferred from the URL
        mediaSource = when (val type = Util.inferContentType(uri)) {
            // For example a URL ending in .m3u8 infers C.TYPE_HLS and gets an HlsMediaSource,
            // while a plain .mp4 falls to C.TYPE_OTHER and plays progressively.
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory!!).createMediaSource(mediaItem)
            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory!!).createMediaSource(mediaItem)
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(mediaItem)
            C.TYPE_OTHER -> dataSourceFactory?.let { ProgressiveMediaSource.Factory(it).createMediaSource(mediaItem) }
            else -> throw IllegalStateException("Unsupported type: $type")
        }
        player?.setMediaSource(mediaSource!!, !haveResumePosition)
        player?.prepare()
        // The prepared stream stays paused until something sets playWhenReady to true, such as the
        // play control.
        player?.playWhenReady = false
    }

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         // Maps the integer extra to a TrainingMode: 0 training, 1 recipe, 2 training plan;
         // anything else, including the -1 default for a missing extra, falls back to TRAINING.
         videoType = when (intent.getIntExtra("video_type_EXTRA", -1)) {
             0 -> {
                 TrainingMode.TRAINING
             }

             1 -> {
                 TrainingMode.RECIPE
             }

             2 -> {
                 TrainingMode.TRAINING_PLAN
             }

             else -> {
                 TrainingMode.TRAINING
             }
         }
         videoId = intent.getIntExtra("VIDEO_ID_EXTRA", -1)
         // Fall back to the training id, then the recipe id, passed as strings
         if (videoId == -1) {
             videoId = intent.getStringExtra("training_id")?.toIntOrNull()
             // toIntOrNull yields null for a missing or non-numeric string, so a training_id of
             // "42" sets videoId 42 and the type TRAINING, while "abc" moves on to recipe_id.
             if (videoId != null && videoId != -1) {
                 videoType = TrainingMode.TRAINING
             } else {
                 videoId = intent.getStringExtra("recipe_id")?.toIntOrNull()
                 if (videoId != null && videoId != -1) {
                     videoType = TrainingMode.RECIPE
                 }
             }
         }
         // Runs after videoType is settled so the toolbar title matches it.
         onViewReady()

        // The user agent built from the app name is handed to the data source factory for network
        // requests.
        val playerUserAgent = Util.getUserAgent(this, getString(R.string.app_name))

        dataSourceFactory = DefaultDataSourceFactory(this, playerUserAgent)

        toolbarBinding?.btnAction?.setOnClickListener(VideoActivityClickListener(0, this))
        getBinding().btnVideoDetailMore.setOnClickListener(VideoActivityClickListener(1, this))
        // The when above always assigns a value, so the assertion holds; this local copy is what
        // FavoriteAddedObserver receives.
        val videoType = videoType!!
        videoId?.let { videoId ->
            viewModel.load(videoType, videoId)
            viewModel.videoDetail.observe(this, VideoDetailObserver(this))
            viewModel.favoriteAdded.observe(this, FavoriteAddedObserver(this, videoType))
            viewModel.favoriteRemoved.observe(this, FavoriteRemovedObserver(this))
            viewModel.favoriteAddedError.observe(this, VideoErrorHandler(0, this))
            viewModel.favoriteRemovedError.observe(this, VideoErrorHandler(1, this))
        }

        // Restored values are read here and used later by onResume, which seeks to them through
        // playVideo and reopens the dialog when playerFullscreen is true.
        if (savedInstanceState != null) {
            resumeWindow = savedInstanceState.getInt("resumeWindow")
            resumePosition = savedInstanceState.getLong("resumePosition")
            playerFullscreen = savedInstanceState.getBoolean("playerFullscreen")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog's window from outliving the activity.
        fullscreenDialog?.dismiss()
        viewModel.unpack.value = null
        viewModel.update.value = null
    }

    override fun onResume() {
        super.onResume()
        // Builds the dialog, toggle and player only while playerView is still null and videoUrl is
        // non-empty; once playerView is set, later resumes skip this.
        if (playerView == null && !videoUrl.isNullOrEmpty()) {
            playerView = getBinding().playerVideoDetail
            fullscreenDialog = VideoDialog(this@VideoActivity, this@VideoActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            setupFullscreenToggle()
            playVideo(videoUrl!!)
        }
        // After a restore with playerFullscreen true, the view is moved straight into the dialog
        // so the recreated screen reopens in full screen.
        if (playerFullscreen) {
            // Remove exoPlayerView from old parent.
            playerView?.let {
                (it.parent as ViewGroup).removeView(it)
                fullscreenDialog?.addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            fullscreenDialog?.show()
        }

        // Each resume leaves playback paused.
        player?.playWhenReady = false
    }

    override fun onStop() {
        super.onStop()
        player?.playWhenReady = false
        // The position is saved before any release, since a released player can no longer report
        // it.
        updateResumePosition()
        // The player is released only when the activity is finishing or being recreated. A plain
        // stop keeps it so playback can continue on return.
        if (isFinishing || isChangingConfigurations) {
            player?.release()
            player = null
        }
    }

    /**
     * Copies the player's window index and position into the resume fields; a negative position
     * clamps to 0, and with no player the previous values stay.
     */
    private fun updateResumePosition() {
        player?.let {
            resumeWindow = it.currentWindowIndex
            resumePosition = maxOf(0L, it.currentPosition)
        }
    }

    /**
     * The title uses the training string only for TRAINING; RECIPE and TRAINING_PLAN both get the
     * recipes string. Back goes through the back-press dispatcher so any registered callbacks see
     * it.
     */
    override fun onViewReady() {
        toolbarBinding?.apply {
            tvToolbarTitle.text = if (videoType == TrainingMode.TRAINING) resources.getString(R.string.main_training) else resources.getString(R.string.more_recipes)
            btnBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            btnBack.visibility = View.VISIBLE
            btnAction.visibility = View.VISIBLE
        }
    }

    /**
     * The first tap forces landscape, moves the PlayerView from its layout parent into
     * fullscreenDialog at match-parent size, switches the icon to minimize and shows the dialog;
     * the next tap goes through exitFullscreen.
     */
    private fun setupFullscreenToggle() {
        val rotate = getBinding().playerVideoDetail.findViewById<ImageView>(R.id.exo_fullscreen_icon)
        rotate?.setOnClickListener {
            if (!playerFullscreen) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // Remove exoPlayerView from old parent.
                playerView?.let {
                    (it.parent as ViewGroup).removeView(it)
                    fullscreenDialog?.addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }

                getBinding().playerVideoDetail
                        .findViewById<ImageView>(R.id.exo_fullscreen_icon)?.setImageDrawable(getDrawable(R.drawable.ic_minimize))

                playerFullscreen = true
                fullscreenDialog?.show()
            } else {
                exitFullscreen(this@VideoActivity)
            }
        }

    }

    /**
     * Refreshes the resume fields from the live player before writing, so the bundle holds the
     * current position rather than the one from the last stop.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        updateResumePosition()
        outState.putInt("resumeWindow", resumeWindow)
        outState.putLong("resumePosition", resumePosition)
        outState.putBoolean("playerFullscreen", playerFullscreen)
    }

    /**
     * Writes the same three keys without refreshing from the player, so it stores whatever the
     * fields last held.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putInt("resumeWindow", resumeWindow);
        outState.putLong("resumePosition", resumePosition);
        outState.putBoolean("playerFullscreen", playerFullscreen);
    }

}
