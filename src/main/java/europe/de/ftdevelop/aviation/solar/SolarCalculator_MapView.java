/*
 * Shows a hybrid Google map with zoom buttons and, when started with
 * ACTION_GOOGLEMAP_AIRPORTINDICATION, drops a marker on the coordinates passed in the Intent and
 * zooms to it. The map arrives asynchronously, so all map work happens in onMapReady, after
 * onCreate has returned. Without a network connection a dialog is shown, but the map is still
 * requested.
 */
package europe.de.ftdevelop.aviation.solar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import europe.de.ftdevelop.toolbox.DFUE_Tool;
import europe.de.ftdevelop.toolbox.DialogBox;
import europe.de.ftdevelop.toolbox.Tools;


public class SolarCalculator_MapView extends FragmentActivity implements OnMapReadyCallback
{
    public  static String ACTION_GOOGLEMAP_AIRPORTINDICATION = "europe.de.ftdevelop.aviation.solar.SolarCalculator_MapView.ACTION_GOOGLEMAP_AIRPORTINDICATION";

    private GoogleMap mMap;
    private TextView mTextview1 = null;
    private TextView mTextview2 = null;
    private boolean mShowSatelite = true;
    private boolean Default_Werte = false;

    private boolean mTouchMap = false;
    private double mLatitude = 49.23456573486328;
    private double mLongitude = 11.234567642211914;

    private  String mAirportname = "";
    private  String mICAO = "";
    private  String mIATA = "";



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_map2);

        mTextview1 = (TextView)findViewById(R.id.GoogleMap_Textview1);
        mTextview2 = (TextView)findViewById(R.id.GoogleMap_Textview2);
        mTextview2.setVisibility(View.GONE);


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later; until then mMap is null, which is why ShowAirport is reached
        // only from there.
        mapFragment.getMapAsync(this);



        if(!DFUE_Tool.DFUE_verfuegbar(SolarCalculator_MapView.this))
        {
            mTextview1.setText("No DFUE connection");
            mTextview1.setVisibility(View.GONE);
            new DialogBox(SolarCalculator_MapView.this,"Information","No internet connection available!");
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Checking for null first avoids calling equals on a missing action; any other action
        // leaves the map without a marker.
        if(null != getIntent().getAction())
        {
            if(getIntent().getAction().equals(ACTION_GOOGLEMAP_AIRPORTINDICATION))
            {
                // Passes 0 as the fallback value, which ShowAirport treats as no position.
                mLatitude = Tools.getIntentFloat(getIntent(),"Latitude_float", 0);
                mLongitude = Tools.getIntentFloat(getIntent(),"Longitude_float", 0);
                ShowAirport();
            }
        }
    }


    private void ShowAirport()
    {
        // A zero coordinate counts as missing: the flag is set and the texts are cleared, yet the
        // marker is still placed, for example at latitude 0 when only that extra was absent.
        if(mLatitude == 0 || mLongitude == 0)
        {
            Default_Werte = true;
            mTextview1.setText("");
            mTextview2.setVisibility(View.GONE);
        }
        LatLng curPosition = new LatLng(mLatitude, mLongitude);

        mMap.addMarker(new MarkerOptions().position(curPosition));

        // Centres the camera on the marker at zoom level 14.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curPosition, 14));
    }
}
