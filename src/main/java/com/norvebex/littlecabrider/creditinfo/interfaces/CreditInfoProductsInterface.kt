/*
 * Callback that the products adapter calls with the product whose row was tapped.
 */
package com.norvebex.littlecabrider.creditinfo.interfaces

import com.norvebex.littlecabrider.creditinfo.models.Product

interface CreditInfoProductsInterface {
    fun onProductSelected(product: Product)
}
