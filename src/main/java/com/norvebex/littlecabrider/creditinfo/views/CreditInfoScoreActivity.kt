/*
 * Shows a credit score screen built from four serializable intent extras: a narration, a list of
 * grade bands, a scoring analysis and a set of reasons with recommendations. onCreate inflates the
 * view binding. getIntentExtras then hands each extra to its own setter: setCreditScoreGrades for
 * the band labels, setScoreData and setScore for the gauge, and setReasonsAndRecommendations for
 * the recommendation list. setListeners wires the clicks after that. The recommendations field is
 * filled in while the extras are read and is only read later, when the reason panel is tapped and
 * a popup lists each distinct recommendation as a bullet.
 */
package com.norvebex.littlecabrider.creditinfo.views

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.creditinfo.models.CreditScoreGrade
import com.norvebex.littlecabrider.creditinfo.models.ReasonAndRecommendation
import com.norvebex.littlecabrider.creditinfo.models.ScoringAnalysis
import com.norvebex.littlecabrider.databinding.ActivityCreditInfoStatusBinding
import com.norvebex.littlecabrider.databinding.CreditScoreReasonLayoutBinding
import com.norvebex.littlecabrider.utils.AppUtils2
import com.github.anastr.speedviewlib.components.Section

class CreditInfoScoreActivity : AppCompatActivity() {
    val tag = "CreditInfoStatusActivity"
    private lateinit var creditInfoStatusBinding: ActivityCreditInfoStatusBinding
    /**
     * Assigned only in setReasonsAndRecommendations, and read by the reason-panel click handler.
     */
    private lateinit var recommendations: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        creditInfoStatusBinding = ActivityCreditInfoStatusBinding.inflate(layoutInflater)
        setContentView(creditInfoStatusBinding.root)


        // Reading the extras before the listeners are wired means recommendations is already
        // assigned by the time any click can reach the popup.
        getIntentExtras()
        setListeners()

    }

    private fun getIntentExtras() {
        // Each extra is cast with a plain as to a non-null type, so an absent extra or one of
        // another type throws here and onCreate fails.
        val narration : String = intent.getSerializableExtra("narration") as String
        val creditScoreGrade : ArrayList<CreditScoreGrade> = intent.getSerializableExtra("credit_score_grade") as ArrayList<CreditScoreGrade>
        val scoringAnalysis : ScoringAnalysis = intent.getSerializableExtra("scoring_analysis") as ScoringAnalysis
        val reasonAndRecommendations : ReasonAndRecommendation = intent.getSerializableExtra("reason_and_recommendations") as ReasonAndRecommendation

        AppUtils2.log(tag, "CRB Score : ${scoringAnalysis.cipScore}")
        AppUtils2.log(tag, "CRB Grade : ${scoringAnalysis.cipRiskGrade}")

        // An empty narration leaves the text from the layout in place.
        if (narration.isNotEmpty()){
            creditInfoStatusBinding.txtCreditScoreNarration.text = narration
        }

        setCreditScoreGrades(creditScoreGrade)
        setScoreData(scoringAnalysis)
        setReasonsAndRecommendations(reasonAndRecommendations)


    }

    /**
     * A non-empty list is read at indexes 0 to 5, so it must hold at least six entries, in the
     * order low, average, fair, good, excellent, no score.
     */
    private fun setCreditScoreGrades(creditScoreGrade: ArrayList<CreditScoreGrade>){
        if (creditScoreGrade.size > 0){
            creditInfoStatusBinding.txtScoreLowGrade.text = creditScoreGrade[0].grade
            creditInfoStatusBinding.txtScoreAverageGrade.text = creditScoreGrade[1].grade
            creditInfoStatusBinding.txtScoreFairGrade.text = creditScoreGrade[2].grade
            creditInfoStatusBinding.txtScoreGoodGrade.text = creditScoreGrade[3].grade
            creditInfoStatusBinding.txtScoreExcellentGrade.text = creditScoreGrade[4].grade
            creditInfoStatusBinding.txtScoreNoGrade.text = creditScoreGrade[5].grade
            creditInfoStatusBinding.txtScoreLow.text = creditScoreGrade[0].range
            creditInfoStatusBinding.txtScoreAverage.text = creditScoreGrade[1].range
            creditInfoStatusBinding.txtScoreFair.text = creditScoreGrade[2].range
            creditInfoStatusBinding.txtScoreGood.text = creditScoreGrade[3].range
            creditInfoStatusBinding.txtScoreExcellent.text = creditScoreGrade[4].range
            creditInfoStatusBinding.txtNoCreditScore.text = creditScoreGrade[5].range
        }else{
            creditInfoStatusBinding.txtScoreLowGrade.text = getString(R.string.low)
            creditInfoStatusBinding.txtScoreAverageGrade.text = getString(R.string.average)
            creditInfoStatusBinding.txtScoreFairGrade.text = getString(R.string.fair)
            creditInfoStatusBinding.txtScoreGoodGrade.text = getString(R.string.good)
            creditInfoStatusBinding.txtScoreExcellentGrade.text = getString(R.string.excellent)
            creditInfoStatusBinding.txtScoreLow.text = getString(R.string.low_range)
            creditInfoStatusBinding.txtScoreAverage.text = getString(R.string.average_range)
            creditInfoStatusBinding.txtScoreFair.text = getString(R.string.fair_range)
            creditInfoStatusBinding.txtScoreGood.text = getString(R.string.good_range)
            creditInfoStatusBinding.txtScoreExcellent.text = getString(R.string.excellent_range)
        }

    }

    /**
     * Keeps each recommendation once, in the order first seen. For example, reasons whose
     * recommendations are A, B, A give [A, B].
     */
    private fun setReasonsAndRecommendations(reasonAndRecommendations: ReasonAndRecommendation){
        recommendations = arrayListOf()
        for (reasonList in reasonAndRecommendations.reasonList) {
            if (!recommendations.contains(reasonList.recommendation)) {
                recommendations.add(reasonList.recommendation)
            }
        }

    }

    private fun setScoreData(scoringAnalysis: ScoringAnalysis) {
        val score = scoringAnalysis.cipScore
        val scoreDescription = scoringAnalysis.cipRiskGrade
        setScore(score, scoreDescription)
    }

    private fun setListeners() {
        // The panel's screen position is read at click time, so the popup opens next to wherever
        // the panel currently sits.
        creditInfoStatusBinding.clCreditScoreReason.setOnClickListener {
            val location = IntArray(2)
            creditInfoStatusBinding.clCreditScoreReason.getLocationOnScreen(location)
            val point = Point()
            point.x = location[0]
            point.y = location[1]
            showCreditScoreExplanationPopup(recommendations, point)

        }

        creditInfoStatusBinding.imgBackCreditInfoStatus.setOnClickListener {
            finish()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setScore(score: String, description: String){
        val typeface : Typeface? = ResourcesCompat.getFont(this, R.font.starboy_bold)

        // Resize the gauge's three default sections and add two more, giving five coloured bands
        creditInfoStatusBinding.speedView.sections[0].setStartEndOffset(0.00f, 0.56f)
        // Offsets are fractions of the 250–900 range. Band 0 (0.00–0.56) spans 250 to 614, and
        // this band spans about 620 to 686; each band starts 0.01 after the previous one ends.
        creditInfoStatusBinding.speedView.sections[1].setStartEndOffset(0.57f, 0.67f)
        creditInfoStatusBinding.speedView.sections[2].setStartEndOffset(0.68f, 0.73f)
        creditInfoStatusBinding.speedView.addSections(Section(0.74f, 0.77f, ContextCompat.getColor(this, R.color.black), 70f))
        creditInfoStatusBinding.speedView.addSections(Section(0.78f, 1f, ContextCompat.getColor(this, R.color.black), 70f))
        // Indexes 3 and 4 exist only after the two addSections calls above, so the colours must be
        // set after those calls.
        creditInfoStatusBinding.speedView.sections[0].color = ContextCompat.getColor(this, R.color.red)
        creditInfoStatusBinding.speedView.sections[1].color = ContextCompat.getColor(this, R.color.quantum_orange700)
        creditInfoStatusBinding.speedView.sections[2].color = ContextCompat.getColor(this, R.color.littleYellow)
        creditInfoStatusBinding.speedView.sections[3].color = ContextCompat.getColor(this, R.color.littleGreen)
        creditInfoStatusBinding.speedView.sections[4].color = ContextCompat.getColor(this, R.color.littleGreenDark)

        val size : Int = creditInfoStatusBinding.speedView.sections.size
        AppUtils2.log(tag, "$size")

        // With zero mark width, height and padding, no tick marks are drawn, so only the coloured
        // bands show.
        creditInfoStatusBinding.speedView.markWidth = 0f
        creditInfoStatusBinding.speedView.markHeight = 0f
        creditInfoStatusBinding.speedView.marksPadding = 0f
        // The range is set before speedTo, so the score is placed on the 250–900 scale. For
        // example, "700" lands at (700−250)/650 ≈ 0.69, inside the yellow band. A score that isn't
        // a number makes toFloat throw NumberFormatException.
        creditInfoStatusBinding.speedView.setMinMaxSpeed(250f, 900f)
        creditInfoStatusBinding.speedView.speedTo(score.toFloat())
        creditInfoStatusBinding.speedView.textTypeface = typeface


        creditInfoStatusBinding.txtStatusScore.text = score
        creditInfoStatusBinding.txtCreditInfoStatus.text = "Grade : $description"
        // The grade text, icon tint and divider use littleRed whatever the score or grade is.
        creditInfoStatusBinding.txtCreditInfoStatus.setTextColor(ContextCompat.getColor(this, R.color.littleRed))
        DrawableCompat.setTint(creditInfoStatusBinding.imgCreditInfoStatus.drawable, ContextCompat.getColor(this, R.color.littleRed))
        creditInfoStatusBinding.dvScore.setBackgroundColor(ContextCompat.getColor(this, R.color.littleRed))

    }

    /**
     * A new popup is inflated on every tap. Only the cancel icon's listener dismisses it in this
     * code.
     */
    private fun showCreditScoreExplanationPopup(recommendations: ArrayList<String>, point: Point){
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val creditScoreReasonLayoutBinding = CreditScoreReasonLayoutBinding.inflate(inflater)

        val popupWindow = PopupWindow(this)

        popupWindow.contentView = creditScoreReasonLayoutBinding.root

        popupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Focusable, so the popup takes input focus while it is shown.
        popupWindow.isFocusable = true

        popupWindow.setBackgroundDrawable(null)
        // With NO_GRAVITY, x and y are taken as screen offsets. The popup's left edge lines up
        // with the panel, and its top sits 40 pixels below the panel's top.
        popupWindow.showAtLocation(creditInfoStatusBinding.clCreditScoreReason, Gravity.NO_GRAVITY, point.x, point.y + 40)

        // The text is set after showAtLocation; the popup shows the same content view, so the list
        // appears once it is bound.
        displayListInTextView(creditScoreReasonLayoutBinding.txtCreditScoreReason, recommendations)

        creditScoreReasonLayoutBinding.imgCreditScoreReasonCancel.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * Puts a bullet before each item, one item per line. For example, ["Pay on time", "Lower
     * debt"] becomes "• Pay on time\n• Lower debt", and an empty list gives a lone "• ".
     */
    private fun displayListInTextView(textView: TextView, arrayList: ArrayList<String>) {
                val formattedList = arrayList.joinToString(separator = "\n• ", prefix = "• ")
                textView.text = formattedList

    }

}
