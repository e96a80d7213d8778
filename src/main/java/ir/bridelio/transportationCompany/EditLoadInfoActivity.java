package ir.bridelio.transportationCompany;

/**
 * Edits a load (LoadInfoActivity's edit button, extra "load_id"). Its layout is a copy of the
 * create form, and the adapters reach the form through the statics this class inherits.
 */
public class EditLoadInfoActivity extends CreateNewLoadActivity {
}
