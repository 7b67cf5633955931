package co.soldario.smart.categoryform.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelLazy
import co.soldario.R
import co.soldario.smart.categoryform.viewModel.CategoryFormViewModel
import co.soldario.smart.categoryselection.view.ui.fragments.categories.model.CategoryFragmentDataModel
import co.soldario.utils.simplecropview.SimpleCropViewActivity
import com.google.gson.Gson
import java.io.File
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CategoryFormData
import unnamed.CategoryLookup
import unnamed.DataResult
import unnamed.FormField
import unnamed.ItemModel
import unnamed.ListField
import unnamed.NumberField
import unnamed.PickerField
import unnamed.Result
import unnamed.SmartActivityCategoryFormBinding
import unnamed.TextField
import unnamed.ValueItem
import unnamed.setVisible
import unnamed.showShortToast

/**
 * The sMart listing form: draws the fields of the category's form config (extra
 * "categoryDataModel", whose jsonString holds the config), fills them from the listing when it
 * edits one, checks that the shown fields are filled, posts or edits the listing and returns it
 * as the result extra "resultPostVehicle".
 */
@AndroidEntryPoint
class CategoryFormActivity : Hilt_CategoryFormActivity<SmartActivityCategoryFormBinding>(R.layout.smart_activity_category_form) {

    internal val viewModel: CategoryFormViewModel by ViewModelLazy(
        CategoryFormViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this),
    )

    private lateinit var container: LinearLayout
    private lateinit var progress: View
    private var imagesField: ListField? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.smart_activity_category_form)
        container = ActivityCompat.requireViewById(this, R.id.form_container)
        progress = ActivityCompat.requireViewById(this, R.id.form_progress)
        val model = readDataModel()
        viewModel.categoryDataModel = model
        model?.smartCategoryList?.let { CategoryLookup.register(it) }
        ActivityCompat.requireViewById<TextView>(this, R.id.form_title).text = viewModel.getCategoryTitle() ?: model?.title ?: ""
        val submit = ActivityCompat.requireViewById<Button>(this, R.id.submit_button)
        submit.setText(if (isEditing()) R.string.smart_form_update else R.string.smart_form_post)
        submit.setOnClickListener { submitForm() }
        viewModel.categoryLiveData.observe(this, FunctionObserver { showForm(it as CategoryFormData?) })
        viewModel.vehicleResultLiveData.observe(this, FunctionObserver { onPosted(it as DataResult<*>?) })
        viewModel.imageResultLiveData.observe(this, FunctionObserver { onImageUploaded((it as Result<*, *>?)?.error as ValueItem?) })
        viewModel.parseCategoryJson(model?.jsonString ?: "")
    }

    private fun readDataModel(): CategoryFragmentDataModel? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("categoryDataModel", CategoryFragmentDataModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("categoryDataModel")
        }

    private fun isEditing(): Boolean = viewModel.categoryDataModel?.smartStoreDetailsModel?.id != null

    /** One row per field of the config; a listing being edited gives the rows their values. */
    private fun showForm(form: CategoryFormData?) {
        container.removeAllViews()
        viewModel.viewsMap.clear()
        viewModel.items.clear()
        val listing = viewModel.categoryDataModel?.smartStoreDetailsModel
        val values: Map<*, *>? = listing?.let { Gson().fromJson(Gson().toJson(it), Map::class.java) }
        form?.fields.orEmpty().forEachIndexed { index, config ->
            val current = values?.let { viewModel.getValueByKeys(config.path.orEmpty().split("/"), it) }
            val field = addRow(config, current)
            viewModel.viewsMap[index] = field
            viewModel.items.add(ItemModel(config, field))
        }
    }

    private fun addRow(config: CategoryFormData, current: Any?): FormField {
        val label = TextView(this)
        label.text = config.name
        container.addView(label)
        return when (config.type?.lowercase()) {
            "picker" -> addPicker(PickerField(config), current)
            "list" -> addList(ListField(config), current)
            "images" -> addImages(ListField(config), current)
            "number" -> NumberField(config).also { field ->
                val edit = addEdit(config, ValueToStringFunction(current), InputType.TYPE_CLASS_NUMBER)
                field.setValue(edit.text.toString())
                edit.doAfterTextChanged { field.setValue(it?.toString()) }
            }
            else -> TextField(config).also { field ->
                val edit = addEdit(config, ValueToStringFunction(current), InputType.TYPE_CLASS_TEXT)
                field.setValue(edit.text.toString())
                edit.doAfterTextChanged { field.setValue(it?.toString()) }
            }
        }.also { setVisible(label, it.isVisible) }
    }

    private fun addEdit(config: CategoryFormData, text: String, inputType: Int): EditText {
        val edit = EditText(this)
        edit.hint = config.hint
        edit.inputType = inputType
        edit.setText(text)
        edit.visibility = if (config.isHidden) View.GONE else View.VISIBLE
        container.addView(edit)
        return edit
    }

    /** A spinner of the options, the first entry meaning "nothing picked". */
    private fun addPicker(field: PickerField, current: Any?): PickerField {
        val options = field.config.options.orEmpty()
        SelectOptionFunction(field.config).invoke((current as? Map<*, *>)?.get("key") ?: current)
        val spinner = Spinner(this)
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            listOf(field.config.hint ?: "") + options.map { it.label ?: it.key ?: "" })
        options.indexOfFirst { it.isSelected }.takeIf { it >= 0 }?.let {
            field.selectedValue = options[it]
            spinner.setSelection(it + 1)
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                field.selectedValue = if (position == 0) null else options[position - 1]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                field.selectedValue = null
            }
        }
        spinner.visibility = if (field.isVisible) View.VISIBLE else View.GONE
        container.addView(spinner)
        return field
    }

    /** As many entries as the config asks for (at least one), each editing one value. */
    private fun addList(field: ListField, current: Any?): ListField {
        val given = (current as? List<*>).orEmpty().map { ValueToStringFunction(it) }
        while (field.items.size < maxOf(field.config.minCount ?: 1, given.size, 1)) {
            field.items.add(ValueItem())
        }
        field.items.forEachIndexed { i, item ->
            given.getOrNull(i)?.let { item.value = it }
            val edit = addEdit(field.config, item.value.orEmpty(), InputType.TYPE_CLASS_TEXT)
            edit.visibility = if (field.isVisible) View.VISIBLE else View.GONE
            edit.doAfterTextChanged { item.value = it?.toString()?.trim() }
        }
        return field
    }

    /** A button that adds a photo: picked, cropped, then uploaded; the entry keeps the photo's URL. */
    private fun addImages(field: ListField, current: Any?): ListField {
        if (field.items.isEmpty()) {
            (current as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.get("url")?.toString() }
                .forEach { field.items.add(ValueItem(null, it, it)) }
        }
        val button = Button(this)
        button.id = R.id.add_photo_button
        button.setText(R.string.smart_form_add_photo)
        button.setOnClickListener {
            imagesField = field
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST)
        }
        setVisible(button, field.isVisible)
        container.addView(button)
        return field
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == PICK_IMAGE_REQUEST && data.data != null) {
            startActivityForResult(Intent(this, SimpleCropViewActivity::class.java)
                .putExtra("sourceUri", data.data.toString()), CROP_IMAGE_REQUEST)
        } else if (requestCode == CROP_IMAGE_REQUEST) {
            val path = data.getStringExtra("outputUri")?.let { Uri.parse(it).path } ?: return
            val field = imagesField ?: return
            val image = ValueItem()
            field.items.add(image)
            viewModel.saveCroppedImage(field.items.size - 1, File(path), image)
        }
    }

    /** An uploaded photo counts as a filled entry; a failed one is dropped with its message. */
    private fun onImageUploaded(image: ValueItem?) {
        if (image == null || image.loading) return
        if (image.label.isNullOrEmpty()) {
            imagesField?.items?.remove(image)
            showShortToast(image.error ?: getString(R.string.smart_form_post_failed))
        } else {
            image.value = image.label
        }
    }

    private fun submitForm() {
        val error = viewModel.getValidationError()
        if (error != null) {
            showShortToast(error)
            return
        }
        if (isEditing()) viewModel.editVehicleToSell() else viewModel.postVehicleToSell()
    }

    private fun onPosted(result: DataResult<*>?) {
        setVisible(progress, result is DataResult.Loading)
        when (result) {
            is DataResult.Success -> {
                val listing = (result.data as? unnamed.PostVehicleResponse)?.result
                setResult(Activity.RESULT_OK, Intent().putExtra("resultPostVehicle", listing))
                finish()
            }
            is DataResult.Failure -> showShortToast(result.message ?: getString(R.string.smart_form_post_failed))
            else -> {}
        }
    }

    private companion object {
        const val PICK_IMAGE_REQUEST = 1100
        const val CROP_IMAGE_REQUEST = 1200
    }
}
