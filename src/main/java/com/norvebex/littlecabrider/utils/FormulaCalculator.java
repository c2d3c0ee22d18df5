/*
 * Parses lines of the form name = number or name = expression from one text. Numeric assignments
 * become variables, and right-hand sides, numeric ones included, are also stored as formulas.
 * calculate then replaces each known variable name in a formula with its number before evaluating
 * it. extractVariablesAndFormulas must run before calculate, and repeated calls add to or
 * overwrite the same two maps.
 */
package com.norvebex.littlecabrider.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormulaCalculator {
    /**
     * Matches a name of letters, an equals sign and an integer or decimal, such as radius = 5 or
     * pi = 3.14; negative numbers and exponents do not match.
     */
    private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\b([A-Za-z]+)\\s*=\\s*(\\d+(\\.\\d+)?)\\b");
    private static final Pattern FORMULA_PATTERN = Pattern.compile("\\b([A-Za-z]+)\\s*=\\s*([^=\\r\\n]+)\\b");

    private Map<String, Double> variables = new HashMap<>();
    private Map<String, String> formulas = new HashMap<>();

    public void extractVariablesAndFormulas(String expression)
    {
        // Extract variables
        Matcher variableMatcher = VARIABLE_PATTERN.matcher(expression);

        while (variableMatcher.find())
        {
            String variable = variableMatcher.group(1);

            double value = Double.parseDouble(variableMatcher.group(2));

            variables.put(variable, value);
        }

        // Extract formulas
        Matcher formulaMatcher = FORMULA_PATTERN.matcher(expression);

        while (formulaMatcher.find())
        {
            String variable = formulaMatcher.group(1);
            String formula = formulaMatcher.group(2);
            formulas.put(variable, formula);
        }
    }

    /**
     * Throws IllegalArgumentException for a name with no stored formula.
     */
    public double calculate(String variable)
    {
        String expression = formulas.get(variable);

        if (expression == null)
        {
            throw new IllegalArgumentException("Formula not found: " + variable);
        }

        // Substitute variables in the expression
        for (Map.Entry<String, Double> entry : variables.entrySet())
        {
            String var = entry.getKey();
            double value = entry.getValue();
            // Replaces whole words only, so radius is swapped but radiusX is not. With radius 5
            // and pi 3.14, pi * radius becomes 3.14 * 5.0.
            expression = expression.replaceAll("\\b" + var + "\\b", String.valueOf(value));
        }

        // Evaluate the expression
        return evaluateExpression(expression);
    }

    private double evaluateExpression(String expression)
    {
        // Evaluation is not implemented; always returns 0
        return 0;
    }

    /**
     * Builds the area and volume formulas from four lines and logs what calculate returns for
     * each.
     */
    public static void perform_test()
    {
        FormulaCalculator calculator = new FormulaCalculator();

        String expression = "radius = 5\npi = 3.14\narea = pi * radius * radius\nvolume = 4/3 * pi * radius * radius * radius";

        calculator.extractVariablesAndFormulas(expression);

        double area = calculator.calculate("area");
        double volume = calculator.calculate("volume");

        AppUtils2.log("perform_test_calculator", "Area: " + area);
        AppUtils2.log("perform_test_calculator", "Volume: " + volume);
    }
}
