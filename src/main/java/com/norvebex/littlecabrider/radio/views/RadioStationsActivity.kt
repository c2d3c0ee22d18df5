/*
 * Shows a fixed list of three radio stations in a RecyclerView and opens a player screen when one
 * is tapped. onCreate fills the shared stations list before building the adapter, then picks a
 * single-column list for two or fewer stations and a two-column grid otherwise. The activity
 * itself is the click listener: on a tap it stops any stream already playing from a different URL,
 * then passes the station's name, image resource ids and stream URL to PlayerActivity as extras.
 */
package com.norvebex.littlecabrider.radio.views

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.databinding.ActivityRadioStationsBinding
import com.norvebex.littlecabrider.radio.adapters.RadioStationsAdapter
import com.norvebex.littlecabrider.radio.interfaces.OnRadioStationClickListener
import com.norvebex.littlecabrider.radio.models.RadioStation
import com.norvebex.littlecabrider.radio.utils.RadioPlayer

class RadioStationsActivity : AppCompatActivity(),OnRadioStationClickListener {
    private lateinit var binding: ActivityRadioStationsBinding
    private lateinit var adapter: RadioStationsAdapter
    private val stations = mutableListOf<RadioStation>()

    private val soundCityStreamUrl = "https://stream.group8.africa/soundcityfmnrb"
    private val radio47StreamUrl = "https://hls-tm4ecrvx-livepush.akamaized.net/live_cdn/nsTCxUgAHNwaL9/emeAMTFJ63B7wSf0/index.m3u8"
    private val noHitsStreamUrl = "https://streamer.radio.co/sbde8a0008/listen"

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityRadioStationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize stations here.
        stations.addAll(listOf(
            RadioStation("SoundCity", R.drawable.soundcity_banner_landscape, R.drawable.sound_city_logo,soundCityStreamUrl),
            RadioStation("Radio47", R.drawable.r47_banner_landscape,R.drawable.r47_logo,radio47StreamUrl),
            RadioStation("No Hits Radio", R.drawable.no_hits_radio_banner_landscape_two, R.drawable.no_hits_radio_logo_two, noHitsStreamUrl)
        ))

        // Stations are added before the adapter is built, so the adapter receives the filled list.
        adapter = RadioStationsAdapter(stations,this)

        // Decide which layout manager to use based on the number of items
        val layoutManager: RecyclerView.LayoutManager = if (stations.size <= 2) {
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        } else {
            GridLayoutManager(this, 2)
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Set up back button click listener
        binding.backButton.setOnClickListener {
            // Closing this screen returns to whichever screen launched it.
            finish()
        }
    }

    override fun onRadioStationClicked(station: RadioStation) {
        // A station whose URL matches the current stream is not stopped here, so tapping the
        // station already playing leaves its stream running.
        if (RadioPlayer.isPlaying() && RadioPlayer.getCurrentStationUrl() != station.streamUrl) {
            RadioPlayer.stopStream()
        }

        val intent = Intent(this, PlayerActivity::class.java)

        // Pass the details
        intent.putExtra("STATION_NAME", station.name)
        intent.putExtra("STATION_IMAGE_BANNER", station.imageResIdBanner)
        intent.putExtra("STATION_IMAGE_LOGO", station.imageResIdLogo)
        intent.putExtra("STREAM_URL", station.streamUrl)

        startActivity(intent)
    }
}
