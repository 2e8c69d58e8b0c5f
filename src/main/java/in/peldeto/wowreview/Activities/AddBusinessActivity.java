/*
 * Screen for registering a business. It collects a name, package, category, description, location,
 * email, an optional GST number and a logo image, then swaps the details card for the links card
 * and posts an AddBusinessRequest through Volley. Package and category are picked in a searchable
 * dialog filled from string-array resources, and the logo comes back through onActivityResult
 * after a gallery pick. The title text doubles as the step marker that the back button reads to
 * either leave the screen or return from the payment step. User and business ids are read from the
 * user_info preferences when the screen is created.
 */
package in.peldeto.wowreview.Activities;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.AddBusinessItemClickListener;
import app.profile.AddBusinessRequest;
import app.profile.AddBusinessResponseListener;
import app.profile.FilterTextWatcher;
import app.profile.PrintingErrorListener;

import androidx.appcompat.app.AppCompatActivity;

import in.peldeto.wowreview.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AddBusinessActivity extends AppCompatActivity {
    public String businessName;
    public EditText businessNameInput;
    /**
     * Replaced in onCreate by the stored bus_id, or "0" when none is stored.
     */
    public String businessId="";
    public CardView proceedButton; public CardView detailsCard, linksCard;
    public TextView packageView;
    public TextView categoryView;
    /**
     * Reassigned on every dialog opening, so it always holds the items of the most recently opened
     * list.
     */
    public ArrayList<String> dialogItems = new ArrayList<>();
    public EditText descriptionInput,locationInput,emailInput,gstInput;
    public String packageName, categoryName, description,location,email;
    public RelativeLayout imageSelectLayout; public Dialog searchDialog;
    public RecyclerView linksRecycler;
    public ImageView logoView,backButton; public TextView logoErrorView, detailsTitleView;
    public SharedPreferences userPrefs;
    /**
     * Passed as the dialog type for the category picker, since type 0 selects categories.
     */
    public static final int defaultValue=0;
    public String userId = "";

    /**
     * @param dialogType can hold value 0 for category and 1 for package
     */
    @SuppressLint("SetTextI18n")
    public static void showSearchDialog(AddBusinessActivity activity, int dialogType) {
        // Each call builds a new Dialog and overwrites searchDialog, so the field only refers to
        // the latest one. The fixed 650 by 1000 size is in pixels, as Window.setLayout takes them.
        activity.searchDialog = new Dialog(activity);
        activity.searchDialog.setContentView(R.layout.dialog_searchable_spinner2);
        activity.searchDialog.getWindow().setLayout(650, 1000);
        activity.searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        activity.searchDialog.show();
        TextView titleView = activity.searchDialog.findViewById(R.id.textView);
        EditText searchEditText = activity.searchDialog.findViewById(R.id.editText);
        ListView listView = activity.searchDialog.findViewById(R.id.list_view);
        // Type 0 gives the category title and array, and any other value gives the package ones,
        // so 1 and 7 behave alike.
        titleView.setText(dialogType==0?"Category":"Package");
        // The resource array is copied into a new ArrayList, and the adapter below is bound to
        // that copy.
        activity.dialogItems = new ArrayList<>(java.util.Arrays.asList(activity.getResources().getStringArray(dialogType == 0 ? R.array.categories : R.array.packages)));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_1, activity.dialogItems);
        listView.setAdapter(adapter);
        searchEditText.addTextChangedListener(new FilterTextWatcher(adapter));
        // The click handler receives the same dialogType that chose the title and list, together
        // with the adapter that shows the current entries.
        listView.setOnItemClickListener(new AddBusinessItemClickListener(activity ,dialogType, adapter));
    }

    /**
     * Every result is handled regardless of requestCode, so any result arriving here is treated as
     * the logo pick started with code 100. On RESULT_OK the image is decoded and shown, and
     * logoErrorView is hidden. Any other result code, including a cancelled pick, only shows a
     * toast.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap themeImage;
        if (resultCode == RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                // BitmapFactory.decodeStream returns null for data it cannot decode, and in that
                // case the view below is still made visible with no image.
                themeImage = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                File themeFile = new File(imageUri.getPath().replace("raw/", ""));
                logoView.setImageBitmap(themeImage);
                // This visibility is what the proceed handler tests with logoView.isShown(), so a
                // successful pick is what unlocks submission.
                logoView.setVisibility(View.VISIBLE);
                logoErrorView.setVisibility(View.GONE);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_business);
        businessNameInput = findViewById(R.id.business_Name);
        packageView = findViewById(R.id.subscription_package);
        categoryView = findViewById(R.id.business_category);
        descriptionInput = findViewById(R.id.business_description);
        locationInput = findViewById(R.id.business_location);
        emailInput = findViewById(R.id.business_email);
        gstInput = findViewById(R.id.gst);
        imageSelectLayout = findViewById(R.id.image_select);
        logoView = findViewById(R.id.logo_image);
        userPrefs = getSharedPreferences("user_info", MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = userPrefs.edit();
        // Both ids fall back to "0" when the key is absent from user_info.
        userId = userPrefs.getString("user_id", "0");
        businessId = userPrefs.getString("bus_id", "0");
        logoErrorView = findViewById(R.id.txt_logo);
        proceedButton = findViewById(R.id.proceed_button);
        detailsCard = findViewById(R.id.card_details);
        linksCard = findViewById(R.id.card_links);
        backButton = findViewById(R.id.backbtn);
        detailsTitleView = findViewById(R.id.business_details);
        linksRecycler = findViewById(R.id.recycler_links);
        // defaultValue is 0, which opens the category list.
        categoryView.setOnClickListener(view -> showSearchDialog(AddBusinessActivity.this, defaultValue));
        //Dialog to select package
        packageView.setOnClickListener(view -> showSearchDialog(AddBusinessActivity.this, 1));
        //Attach Logo
        imageSelectLayout.setOnClickListener(view -> startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100));
        // Both title checks run in turn. On "Business Details" the screen is closed. On "Select
        // Payment Mode" the details card is restored and the title reset, which moves the next
        // back tap into the first branch.
        backButton.setOnClickListener(v -> {
            if(detailsTitleView.getText().toString().equalsIgnoreCase("Business Details"))
                onBackPressed();
            if(detailsTitleView.getText().toString().equalsIgnoreCase("Select Payment Mode")){
                detailsCard.setVisibility(View.VISIBLE);
                linksCard.setVisibility(View.GONE);
                detailsTitleView.setText("Business Details");
            }
        });
        // Checks run in a fixed order and stop at the first empty field, so each tap marks at most
        // one error. An empty name, for example, is reported even when every other field is also
        // empty.
        proceedButton.setOnClickListener(v -> {
            businessName = businessNameInput.getText().toString();
            packageName = packageView.getText().toString();
            categoryName = categoryView.getText().toString();
            description = descriptionInput.getText().toString();
            location = locationInput.getText().toString();
            email = emailInput.getText().toString();
            String gst = gstInput.getText().toString();
            if (businessName.isEmpty()) {
                businessNameInput.setError("Enter Business Name");
            } else if (packageName.isEmpty()) {
                packageView.setError("Please Select Package");
            } else if (categoryName.isEmpty()) {
                categoryView.setError("Please Select Category");
            } else if (description.isEmpty()) {
                descriptionInput.setError("Please describe your Business");
            } else if (location.isEmpty()) {
                locationInput.setError("Please Enter Your Current Location");
            } else if (email.isEmpty()) {
                emailInput.setError("Please Enter Your Email");
            } else if (logoView.isShown()) {
                detailsCard.setVisibility(View.GONE);
                linksCard.setVisibility(View.VISIBLE);
                // Setting this title puts the back button into its return-to-details branch.
                detailsTitleView.setText("Select Payment Mode");
                AddBusinessActivity activity = this;
                // The values read above stay in the activity's public fields, and the activity
                // itself is handed to the request and to its response listener.
                AddBusinessRequest addBusinessRequest = new AddBusinessRequest(activity,new AddBusinessResponseListener(activity), new PrintingErrorListener());
                // A new RequestQueue is created on every submit that passes validation.
                RequestQueue requestQueue = Volley.newRequestQueue(activity);
                    requestQueue.add(addBusinessRequest);

            } else logoErrorView.setError("Please Select an Image");
        });
    }
    
    /**
     * Shows the GST field only when Yes is checked and hides it when No is checked. Views with
     * other ids change nothing, and the cast requires the view to be a RadioButton.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radioYes:
                // The break sits outside the if, so each case ends after its own check whether or
                // not the button is checked.
                if (checked)
                    gstInput.setVisibility(View.VISIBLE);
                    break;
            case R.id.radioNo:
                if (checked)
                    gstInput.setVisibility(View.GONE);
                    break;
        }
    }
}
