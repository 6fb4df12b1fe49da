/*
 * Plays an HLS stream, named by the launching intent, full screen with ExoPlayer, with on-screen
 * sliders for media volume and window brightness and a play/pause button. onCreate builds the
 * player and media source, then adds a state listener that shows a loading dialog while buffering
 * and an error dialog on failure. The volume slider, the mute icon and the hardware volume keys
 * all go through the volume SeekBar's listener, which sets the music stream volume. Both sliders
 * save their position to default shared preferences when a drag ends and are restored from there
 * at start. The playing flag carries the user's play/pause choice across onPause and onResume,
 * while the system UI helper turns immersive mode on and off as the controls appear and hide.
 */
package com.torrono.tvonlinefree.exoplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.dialogs.LoadErrorDialogFragment;
import com.torrono.tvonlinefree.immersive.SystemUiController;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;

import dmax.dialog.SpotsDialog;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLDecoder;

public class PlayerActivity extends AppCompatActivity {
    private String url;
    private String name;

    AlertDialog loadingDialog;

    SimpleExoPlayer player;
    PlayerView playerView;
    ImageButton playPauseButton;
    /**
     * User's play/pause choice; onPause always pauses the player, but onResume restarts playback
     * only while this stays true.
     */
    boolean playing = true;

    String playerStateTag = "PlayerState";

    SeekBar brightnessBar;
    TextView brightnessText;
    SeekBar volumeBar;
    TextView volumeText;
    ImageView volumeIcon;

    AudioManager audioManager;
    /**
     * Music stream volume captured before muting or after a volume key press, and restored by the
     * mute icon when unmuting.
     */
    int savedStreamVolume;
    /**
     * Volume bar position to return to when unmuting; it is first taken from the layout's initial
     * progress, before initUi reads the saved preference.
     */
    int savedVolumeProgress;

    SystemUiController systemUiHelper;

    // The default brightness of the screen
    float brightness = 0.5f;

    /**
     * Shared by every instance and installed as the process-wide default CookieHandler, so cookies
     * from any host are accepted and sent again on later java.net HTTP requests in the process.
     */
    private static final CookieManager cookieManager = new CookieManager();
    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    }

    /**
     * Only clears play-when-ready and leaves the playing flag to the caller, so onPause keeps the
     * user's choice intact for onResume.
     */
    final void pausePlayer(){
        player.setPlayWhenReady(false);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        player.release();
        PlayerActivity.this.finish();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exoplayer);

        //Instantiate the class to handle immersive mode
        systemUiHelper = new SystemUiController();

        // This snippet hides the system bars.
        systemUiHelper.enableImmersiveMode(getWindow().getDecorView());

        //Obtaining url and name of TV channel from the intent extras
        try {
            // The url extra arrives URL-encoded and is decoded as UTF-8; if decoding throws, both
            // url and name stay null.
            url = URLDecoder.decode(getIntent().getStringExtra("url"), "utf-8");
            name = getIntent().getStringExtra("name");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Enable cookies
        if (CookieHandler.getDefault() != cookieManager) {
            // Only set when a different handler, or none, is current; the same static manager is
            // reused on every launch.
            CookieHandler.setDefault(cookieManager);
        }

        // Create a default TrackSelector
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Adaptive selection switches between video qualities using the throughput measured by
        // this bandwidth meter.
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        // Create the player
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this),trackSelector,new DefaultLoadControl());

        //Seleciono el reproductor de mi layout
        playerView = findViewById(R.id.simple_player);
        //Preparo el reproductor para su uso
        playerView.setPlayer(player);

        //Set automatic hiding of play/pause/etc buttons
        playerView.setControllerShowTimeoutMs(2500);


        //VIDEO SOURCE
        //Create a HlsMediaSource
        final HlsMediaSource mediaSource = getHlsMediaSource(url);

        // Both true arguments reset the position and the player state before the stream starts
        // loading.
        player.prepare(mediaSource,true,true);

        // Its message is the loading string followed by the channel name; the listener's buffering
        // case shows it.
        loadingDialog = new SpotsDialog(PlayerActivity.this,
                getResources().getString(R.string.messagepd) + " " + name, R.style.Loading);

        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters value) {

            }

            // Only buffering and ready act: buffering shows the loading dialog, and ready hides
            // the system bars and dismisses it; idle and ended are ignored.
            @Override
            public void onPlayerStateChanged(final int playbackState) {
                switch(playbackState){
                    // Idle
                    case Player.STATE_IDLE:
                        break;

                    // Buffering
                    case Player.STATE_BUFFERING:
                        loadingDialog.show();
                        break;

                    // Ready
                    case Player.STATE_READY:
                        systemUiHelper.enableImmersiveMode(getWindow().getDecorView());
                        loadingDialog.dismiss();
                        break;

                    // Ended
                    case Player.STATE_ENDED:
                        break;
                }
            }

            @Override
            public void onTracksChanged() {

            }

            @Override
            public void onLoadingChanged() {

            }

            @Override
            public void onRepeatModeChanged() {

            }

            // Any playback error tears the player down with no retry: the dialog is dismissed,
            // playback stops without a reset, the player is released, and the load error dialog is
            // shown under the tag Errordialog.
            @Override
            public void onPlayerError() {
                loadingDialog.dismiss();
                player.stop(false);
                player.release();
                LoadErrorDialogFragment dialog = new LoadErrorDialogFragment();
                dialog.show(getSupportFragmentManager(), "Errordialog");
            }

            @Override
            public void onShuffleModeEnabledChanged() {

            }

            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onSeekProcessed() {

            }
        });


        /*************BRIGHTNESS CONTROL******************/
        //Seekbar brightness
        brightnessBar = findViewById(R.id.seekBarBright);
        brightnessText = findViewById(R.id.text_bright);
        //Control Layout of volume
        volumeIcon = findViewById(R.id.img_volume);
        volumeBar = findViewById(R.id.seekBarVol);
        volumeText = findViewById(R.id.text_volume);

        /*************VOLUME CONTROL******************/
        //Set the AudioManager to control of the device's volume
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        savedVolumeProgress = volumeBar.getProgress();
        volumeText.setText(String.valueOf(currentVolume));
        if(currentVolume == 0){
            volumeIcon.setImageResource(R.drawable.ic_volume_off);
        }
        // Mutes by moving the volume bar: setting progress to 0 fires the bar's listener, which
        // also sets the stream volume to 0 and swaps the icon.
        volumeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bar above 0 means sound is on, so the stream volume and bar position are saved
                // before muting; for example, bar position 8 is saved and the bar goes to 0.
                if(volumeBar.getProgress() != 0){
                    savedStreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    savedVolumeProgress = volumeBar.getProgress();
                    volumeBar.setProgress(0);
                    volumeIcon.setImageResource(R.drawable.ic_volume_off);
                }else{
                    // Unmuting restores the saved stream volume and then the saved bar position,
                    // whose listener sets the stream volume again to that position.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedStreamVolume,
                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    volumeIcon.setImageResource(R.drawable.ic_volume_up);
                    volumeBar.setProgress(savedVolumeProgress);
                }
            }
        });

        //Restore the saved volume preference
        initUi(volumeBar);
        //Evento de la barra de volumen
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Runs for drags, mute clicks and volume keys alike, since setProgress also calls it;
            // the bar's position, 0..15, is written directly as the music stream volume.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                if (progress == 0) {
                    volumeIcon.setImageResource(R.drawable.ic_volume_off);
                }else{
                    volumeIcon.setImageResource(R.drawable.ic_volume_up);
                }
                // Shows the system bars and hides the player controls while the new value is shown
                // in volumeText.
                systemUiHelper.disableImmersiveMode(getWindow().getDecorView());
                playerView.hideController();
                volumeText.setText(String.valueOf(volumeBar.getProgress()));
                volumeText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only called at the end of a touch drag, so a position reached by volume keys or the
            // mute icon is not saved under volumen.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                volumeText.setVisibility(View.GONE);
                //Save new Volume Setting
                SharedPreferences.Editor editor =
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putInt("volumen", volumeBar.getProgress());
                editor.apply();
            }
        });
        /*************BRIGHTNESS CONTROL******************/
        //INIT BRIGHTNESS CONTROL
        initBrightness(brightnessBar);
        //Change screen brightness
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                systemUiHelper.disableImmersiveMode(getWindow().getDecorView());
                playerView.hideController();
                //Map the progress 0..255 to a brightness of 0..1
                brightness = (float)progress/255;
                // Brightness applies to this window only; for example, progress 204 gives 204/255
                // = 0.8.
                WindowManager.LayoutParams layoutpars = PlayerActivity.this.getWindow().getAttributes();
                layoutpars.screenBrightness = brightness;
                PlayerActivity.this.getWindow().setAttributes(layoutpars);
                // Shown on a 0..15 scale: 255/17 = 15, so progress 204 displays 12.
                brightnessText.setText(String.valueOf(brightnessBar.getProgress()/17));
                brightnessText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The text becomes INVISIBLE and keeps its layout space, unlike the volume text, which
            // goes GONE; the final position is saved under bright.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brightnessText.setVisibility(View.INVISIBLE);
                //Save new Brightness Setting
                SharedPreferences.Editor editor =
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putInt("bright", brightnessBar.getProgress());
                editor.apply();
            }
        });

        playPauseButton = findViewById(R.id.button_playpause) ;
        // Flips both the player and the playing flag and swaps the icon to show the next action;
        // each press also brings back the system bars.
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    pausePlayer();
                    playPauseButton.setImageDrawable(ContextCompat.getDrawable(PlayerActivity.this,R.drawable.ic_play));
                    playing = false;
                }else{
                    player.setPlayWhenReady(true);
                    playPauseButton.setImageDrawable(ContextCompat.getDrawable(PlayerActivity.this,R.drawable.ic_pause));
                    playing = true;
                }
                systemUiHelper.disableImmersiveMode(getWindow().getDecorView());
            }
        });

        // Ties immersive mode to the player controls: visible controls bring back the system bars,
        // and hidden controls hide them.
        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener(){
            @Override
            public void onVisibilityChange(int visibility) {
                //If the title bar is visible set immersive mode off
                if(visibility == View.VISIBLE){
                    systemUiHelper.disableImmersiveMode(getWindow().getDecorView());
                }else{
                    systemUiHelper.enableImmersiveMode(getWindow().getDecorView());
                }
            }
        });

        TextView titulo = findViewById(R.id.txt_title);
        titulo.setText(name);
    }

    /**
     * Returning true for the volume keys keeps the default key handling from running; each press
     * moves the volume bar one step, and its listener changes the stream volume.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // The bar clamps progress to 0..15, so pressing down at 0 leaves it at 0.
                int volumeDown = volumeBar.getProgress();
                volumeBar.setProgress(volumeDown-1);
                // Read after the listener has set the stream volume, which keeps savedStreamVolume
                // in step with the key change.
                this.savedStreamVolume =
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                int volumeUp = volumeBar.getProgress();
                volumeBar.setProgress(volumeUp + 1 );
                this.savedStreamVolume =
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Pauses every time the activity pauses without changing playing, so onResume can restore the
     * state from before.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
    }

    /**
     * Playback resumes only if the user had not paused it; otherwise the controls stay hidden and
     * the system bars are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        systemUiHelper.enableImmersiveMode(getWindow().getDecorView());
        if(playing){
            player.setPlayWhenReady(true);
        }
        if (this.playing){
            playPauseButton.setImageDrawable(ContextCompat.getDrawable(PlayerActivity.this,R.drawable.ic_pause));
        }else{
            //Hides all controls
            playerView.hideController();
            systemUiHelper.disableImmersiveMode(getWindow().getDecorView());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /**
     * Called before the brightness listener is attached, so setting progress here does not run it;
     * the window brightness is applied directly below instead.
     */
    private void initBrightness(SeekBar seekBr) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int brightnessSP = sharedPreferences.getInt("bright", (int) (brightness * 255));
        brightnessText.setText(String.valueOf(brightnessSP));
        // A maximum of 255 with a key increment of 1 makes each arrow key step change brightness
        // by 1/255.
        seekBr.setMax(255);
        seekBr.setKeyProgressIncrement(1);
        seekBr.setProgress(brightnessSP);
        // With no saved "bright" value the default brightness of 0.5 gives 127, so 127/255 ≈ 0.5.
        WindowManager.LayoutParams localvalues = getWindow().getAttributes();
        //int which ranges in 255=100%
        localvalues.screenBrightness = (float) brightnessSP/255;
        getWindow().setAttributes(localvalues);
    }

    //Initialize values of SeekBar to the settings
    private void initUi(SeekBar sb) {
        // Runs before the volume listener is attached, so restoring the bar moves only the bar and
        // its text; the stream volume keeps its current level until the bar changes.
        SharedPreferences sharedPrefer =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // With no saved volumen value the bar starts at 0.
        int volume = sharedPrefer.getInt("volumen", 0);

        // The bar's steps 0..15 map one-to-one to stream volume levels in the listener.
        sb.setMax(15);
        sb.setProgress(volume);
        volumeText.setText(String.valueOf(volume));
    }

    /**
     * Fills in the fields of HlsMediaSource.Factory by hand and passes them to the HlsMediaSource
     * constructor itself.
     */
    private HlsMediaSource getHlsMediaSource(String url) {
        String userAgent = getResources().getString(R.string.useragent);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Requests carry the user agent from string resources, and the bandwidth meter is told
        // about each transfer.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, bandwidthMeter);

        // Configure the factory and create the media source
        HlsMediaSource.Factory mediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);
        // Throws IllegalStateException if this factory was already used; the factory is created
        // just above, so the check passes.
        Assertions.checkState(!mediaSourceFactory.isCreateCalled);
        // Chunkless preparation lets the source prepare from playlist information alone when that
        // is enough, without loading media chunks first.
        mediaSourceFactory.allowChunklessPreparation = true;
        Uri parsedUri = Uri.parse(url);
        // Marks the factory as used, so the check above fails if it is asked for a second source.
        mediaSourceFactory.isCreateCalled = true;
        // playlistTracker is filled only while it is still null, using playlistParser when set and
        // a new HlsPlaylistParser otherwise.
        if (mediaSourceFactory.playlistTracker == null) {
            mediaSourceFactory.playlistTracker = new DefaultHlsPlaylistTracker(
                    mediaSourceFactory.hlsDataSourceFactory,
                    mediaSourceFactory.loadErrorHandlingPolicy,
                    mediaSourceFactory.playlistParser != null ? mediaSourceFactory.playlistParser : new HlsPlaylistParser());
        }
        return new HlsMediaSource(parsedUri, mediaSourceFactory.hlsDataSourceFactory,
                mediaSourceFactory.extractorFactory, mediaSourceFactory.compositeSequenceableLoaderFactory,
                mediaSourceFactory.loadErrorHandlingPolicy, mediaSourceFactory.playlistTracker,
                mediaSourceFactory.allowChunklessPreparation, mediaSourceFactory.tag,
                (byte) 0);
    }

}
