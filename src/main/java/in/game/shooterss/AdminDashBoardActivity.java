/*
 * Serves as an admin dashboard with three jobs. It opens other admin screens, exports every user
 * profile from Firestore into an .xls spreadsheet on external storage and opens it, and switches
 * which payment gateway is active. The export runs fetchUserData, a one-shot listener that fills
 * excelUserModelList, then generateExcel, createFirstSheet and openGeneratedFile. The gateway
 * change runs gePaymentGatewayDetails, which fills gateWayModelList, then the changeGateways
 * dialog, which sets gateWayselected, then the updateData transaction. These steps pass data only
 * through the activity's fields.
 */
package in.game.shooterss;

import Models.GateWayModel;
import Models.UserModel;

import Utilities.FirebaseUtility;
import Utilities.Utility;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Transaction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class AdminDashBoardActivity extends AppCompatActivity {

    /**
     * Account string of the chosen gateway. It is set when changeGateways pre-checks an active
     * gateway and again on each tap in that dialog, and updateData reads it. It starts empty and
     * keeps its last value between dialog openings.
     */
    String gateWayselected = "";

    /**
     * Class Variables
     */
    String TAG = "AdminDashBoardActivity";
    @BindView(R.id.addNewGame)
    Button addNewGame;
    @BindView(R.id.withdraw)
    Button withdraw;
    @BindView(R.id.allUsers)
    Button allUsers;
    @BindView(R.id.allTransactions)
    Button allTransactions;
    @BindView(R.id.showAllGames)
    Button showAllGames;
    @BindView(R.id.changeGateway)
    Button changeGateway;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.generateExcel)
    Button generateExcel;
    FirebaseUtility firebaseUtility;
    Utility utility;
    /**
     * One dialog shared by the export and gateway flows; the export shows it and the callbacks of
     * both flows dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Used to store all available Payment Gateways
     */
    List<GateWayModel> gateWayModelList;
    /**
     * Held in fields so each listener's own callback can remove it after the first answer.
     */
    ListenerRegistration usersRegistration, gatewayRegistration;
    /**
     * Set by generateExcel just before createFirstSheet writes into it, so createFirstSheet works
     * only when called from there.
     */
    WritableWorkbook workbook;
    /**
     * Reassigned on each export; file is the path later handed to openGeneratedFile.
     */
    File file, sd, directory;
    /**
     * Filled by fetchUserData and read row by row by createFirstSheet.
     */
    List<UserModel> excelUserModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_dash_board);
        initialize();

    }

    /**
     * Must run after setContentView, because ButterKnife.bind finds the views in the layout set
     * there. The lists are created before any listener is attached, so no callback sees them null.
     */
    void initialize() {
        ButterKnife.bind(this);
        utility = new Utility(this);
        firebaseUtility = new FirebaseUtility(this);
        excelUserModelList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        gateWayModelList = new ArrayList<>();
        toolbarSetUp();
        listeners();
    }

    void toolbarSetUp() {
        toolbarTitle.setText("Admin Dashboard");
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Five buttons start other admin activities with no extras; the gateway and export buttons
     * start the two data flows.
     */
    void listeners() {
        addNewGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminDashBoardActivity.this, AdminNewGameActivity.class);
                startActivity(intent);
            }
        });

        showAllGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminDashBoardActivity.this, AdminShowAllGamesActivity.class);
                startActivity(intent);
            }
        });

        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminDashBoardActivity.this, AdminWithdrawlRequestsActivity.class);
                startActivity(intent);
            }
        });

        allUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminDashBoardActivity.this, AdminAllUsersActivity.class);
                startActivity(intent);
            }
        });

        allTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminDashBoardActivity.this, AdminAllTransactionsActivity.class);
                startActivity(intent);
            }
        });

        changeGateway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gePaymentGatewayDetails();
            }
        });

        generateExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 must match the case in onRequestPermissionsResult. The fetch
                // below starts without waiting for the answer, and the result callback's fetch
                // replaces it whatever was granted.
                ActivityCompat.requestPermissions(AdminDashBoardActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                fetchUserData();
            }
        });

    }

    /**
     * Shows the progress dialog, reads the profile collection once and hands the mapped users to
     * generateExcel. Every callback path dismisses the dialog.
     */
    void fetchUserData() {
        progressDialog.show();
        CollectionReference collectionReference = firebaseUtility.getCollectionReference(FirebaseUtility.CPROFILES);
        // A newer fetch replaces one still waiting, and each listener stops after its first answer,
        // so one export writes the file once.
        if (usersRegistration != null) {
            usersRegistration.remove();
        }
        usersRegistration = collectionReference.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot documentSnapshots, @Nullable FirebaseFirestoreException e) {
                usersRegistration.remove();
                if (e != null) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    utility.makeToast(e.getMessage());
                    return;
                } else {
                    progressDialog.dismiss();
                    // Cleared on each answer so rows from an earlier export are not repeated.
                    excelUserModelList.clear();
                    // With an empty or null result no file is written.
                    if (documentSnapshots != null && documentSnapshots.size() > 0) {
                        for (DocumentSnapshot documentSnapshot : documentSnapshots.getDocuments()) {
                            // Firestore maps each document's fields onto a UserModel by property
                            // name.
                            excelUserModelList.add(documentSnapshot.toObject(UserModel.class));

                        }
                        generateExcel();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant results are not read, so this fetch runs on both grant and denial.
        switch (requestCode) {
            case 1:
                fetchUserData();
                break;
        }
    }

    /**
     * Always writes to the same name at the external storage root, so each export overwrites the
     * previous file. write must come before close, and openGeneratedFile is reached only if
     * neither throws.
     */
    void generateExcel() {
        try {
            String csvFile = "Shooters_UserData.xls";
            sd = Environment.getExternalStorageDirectory();
            directory = new File(sd.getAbsolutePath());
            file = new File(directory, csvFile);
            WorkbookSettings wbSettings = new WorkbookSettings();
            // Locale handed to the spreadsheet library for the workbook it creates.
            wbSettings.setLocale(new Locale("en", "EN"));
            workbook = Workbook.createWorkbook(file, wbSettings);

            createFirstSheet();

            //closing the workbook
            workbook.write();
            workbook.close();
            openGeneratedFile(file);
        } catch (Exception e) {
            // Any failure to create, write or close the file is only printed, with no toast, and
            // the file is not opened.
            e.printStackTrace();
        }
    }

    /**
     * Row 0 holds six headers and user i goes in row i + 1, so three users fill rows 1 to 3.
     * Exceptions are caught here, so a failure midway still lets generateExcel write and open a
     * partly filled sheet.
     */
    void createFirstSheet() {
        //Excel sheet name, 0 = represent first sheet
        try {
            WritableSheet sheet = workbook.createSheet("sheet1", 0);
            //column and row
            sheet.addCell(new Label(0, 0, "UserName"));
            sheet.addCell(new Label(1, 0, "MobileNumber"));
            sheet.addCell(new Label(2, 0, "Email"));
            sheet.addCell(new Label(3, 0, "Balance"));
            sheet.addCell(new Label(4, 0, "Refer By"));
            sheet.addCell(new Label(5, 0, "Account Created"));
            for (int i = 0; i < excelUserModelList.size(); i++) {
                sheet.addCell(new Label(0, i + 1, excelUserModelList.get(i).getUserName()));
                sheet.addCell(new Label(1, i + 1, excelUserModelList.get(i).getMobileNumber()));
                sheet.addCell(new Label(2, i + 1, excelUserModelList.get(i).getEmail()));
                // Concatenating with "" turns the number, or a null value, into text; a null
                // becomes the word "null".
                sheet.addCell(new Label(3, i + 1, "" + excelUserModelList.get(i).getDepositedAmount()));
                sheet.addCell(new Label(4, i + 1, "" + excelUserModelList.get(i).getReferredBy()));
                sheet.addCell(new Label(5, i + 1, "" + utility.parseDate(excelUserModelList.get(i).getTimeStamp(), false)));

            }
            // Shown once the cells are added, before generateExcel writes the workbook to disk.
            utility.makeToast("File written successfully.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openGeneratedFile(File file) {
        try {
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType == null) {
                mimeType = "*/*";
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.fromFile(file);
            intent.setDataAndType(data, mimeType);
            startActivity(intent);
        } catch (Exception e) {
            utility.makeToast(e.getMessage());
        }
    }

    /**
     * Reads the gateway collection once, replaces gateWayModelList with its documents and opens
     * the chooser.
     */
    void gePaymentGatewayDetails() {
        progressDialog.dismiss();
        CollectionReference collectionReference = firebaseUtility.getCollectionReference(FirebaseUtility.CGATEWAY);
        // Stops after its first answer, so a later change does not reopen the chooser.
        gatewayRegistration = collectionReference.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot documentSnapshots, @Nullable FirebaseFirestoreException e) {
                gatewayRegistration.remove();
                if (e != null) {
                    utility.makeToast(e.getMessage());
                } else {
                    gateWayModelList.clear();
                    // A QuerySnapshot is iterable, yielding one DocumentSnapshot per document in
                    // query order.
                    for (DocumentSnapshot doc : documentSnapshots) {
                        gateWayModelList.add(doc.toObject(GateWayModel.class));

                    }
                    progressDialog.dismiss();
                    changeGateways();

                }
            }
        });
    }

    /**
     * Labels are the account strings in query order. For example, with two gateways where the
     * second is active, selection is 1 and gateWayselected holds the second account, so pressing
     * Change without tapping keeps it. With none active, gateWayselected keeps whatever it held
     * before.
     */
    void changeGateways() {
        final CharSequence[] items = new CharSequence[gateWayModelList.size()];
        // -1 leaves no item checked. If several gateways are active, the last one in the list is
        // pre-checked and selected.
        int selection = -1;
        for (int i = 0; i < gateWayModelList.size(); i++) {
            items[i] = gateWayModelList.get(i).getAccount();
            if (gateWayModelList.get(i).isActivate()) {
                selection = i;
                gateWayselected = String.valueOf(items[i]);
            }
        }
        new AlertDialog.Builder(this).setTitle("Change Payment Gateway").setSingleChoiceItems(items, selection, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A tap only records the choice. Nothing is saved until the positive button, and
                // Cancel leaves the last tapped value in the field.
                gateWayselected = String.valueOf(items[which]);
                utility.makeToast("selected : " + gateWayselected);
            }
        }).setPositiveButton("Change Gateway", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                updateData();

            }

        }).setNegativeButton("Cancel", null).show();


    }

    /**
     * The transaction reads nothing and sets both fixed gateway documents from fresh GateWayModel
     * objects, so each document is fully replaced with an account and an activate flag. Exactly
     * one of the two ends up active.
     */
    void updateData() {
        final DocumentReference gateWayReference = firebaseUtility.getCollectionReference(FirebaseUtility.CGATEWAY).document(FirebaseUtility.DGATEWAY);
        final DocumentReference gateWay2Reference = firebaseUtility.getCollectionReference(FirebaseUtility.CGATEWAY).document(FirebaseUtility.DGATEWAY2);

        // Rewrite both gateway documents, activating only the selected account
        firebaseUtility.getFirebaseFirestoreInstance().runTransaction(new Transaction.Function<Boolean>() {
            @android.support.annotation.Nullable
            @Override
            public Boolean apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {
                GateWayModel gateWayModel = new GateWayModel();
                GateWayModel gateWayModel2 = new GateWayModel();
                gateWayModel.setAccount("9000000001");
                gateWayModel2.setAccount("9000000002");
                // Only an exact case-insensitive match with the first account activates it. Any
                // other value, including an empty one, activates the second.
                if (gateWayselected.equalsIgnoreCase("9000000001")) {
                    gateWayModel.setActivate(true);
                } else {
                    gateWayModel2.setActivate(true);
                }
                transaction.set(gateWayReference, gateWayModel);
                transaction.set(gateWay2Reference, gateWayModel2);


                // Success
                return true;
            }
        }).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {

                progressDialog.dismiss();
                utility.makeToast("Payment gateway changed to " + gateWayselected);
                Log.d(TAG, "DocumentSnapshot successfully written!");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                progressDialog.dismiss();
                e.printStackTrace();
                // Reached if the transaction fails, for example when the write is rejected or
                // cannot complete.
                utility.makeToast(getString(R.string.smt_went_wrong) + " please try again");
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen, and the superclass still gets the event.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
