package blog

class ProductListFragment : TitledFragment("productListTitle")
